// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): each helper does the
// plain Android action its name says.
package com.weltevex.adpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AdUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	// Hands the apk to the system's installer.
	public static void installApk(Context context, String name) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(name), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	// Asks the launcher to pin a shortcut that opens the url.
	public static void addShortcut(Context context, String title, String text, String url) {
		ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, url)
				.setShortLabel(title)
				.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		if (!isEmpty(text))
			builder.setLongLabel(text);
		context.getSystemService(ShortcutManager.class).requestPinShortcut(builder.build(), null);
	}

	// A notification that opens the url; icon, cleardelay and openinch are not used.
	public static void deliverNotification(Context context, String title, String text, String url, String icon,
			int cleardelay, int openinch) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("adpush", "Push", NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent content = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
				PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, "adpush")
				.setSmallIcon(android.R.drawable.sym_def_app_icon)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(content)
				.setAutoCancel(true)
				.build();
		nm.notify(url, 0, notification);
	}

	// The platform has no shared bookmark store any more: nothing to add to. saveBookmark, which the
	// page's call runs next, keeps the bookmark in preferences.
	public static void addBookmark(Context context, String title, String url) {
	}

	// Bookmarks are kept in preferences (url -> title).
	public static void saveBookmark(Context context, String title, String url) {
		context.getSharedPreferences("adBookmarkPref", 0).edit().putString(url, title).commit();
	}

	public static void callNumber(Context context, String number) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	public static void sendSms(Context context, String number, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
		intent.putExtra("sms_body", text);
		context.startActivity(intent);
	}

	// The page calls in on its own thread, so the Toast goes to the main looper.
	public static void showTip(final Context context, final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
