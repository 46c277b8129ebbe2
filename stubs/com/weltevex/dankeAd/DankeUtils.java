// Plain stand-in for the ad SDK's DankeUtils (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;

public final class DankeUtils {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void showMessage(final Context context, final String msg) {
		new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// 清单中是否申请了该权限
	public static boolean hasPermission(Context context, String name) {
		String[] requested = readPackage(context, PackageManager.GET_PERMISSIONS).requestedPermissions;
		return requested != null && Arrays.asList(requested).contains(name);
	}

	public static ActivityInfo findReceiver(Context context, Class<?> cls) {
		return findComponent(context, readPackage(context, PackageManager.GET_RECEIVERS).receivers, cls);
	}

	public static ServiceInfo findService(Context context, Class<?> cls) {
		return findComponent(context, readPackage(context, PackageManager.GET_SERVICES).services, cls);
	}

	public static ActivityInfo findActivity(Context context, Class<?> cls) {
		return findComponent(context, readPackage(context, PackageManager.GET_ACTIVITIES).activities, cls);
	}

	public static void launchApp(Context context, String pkgName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void downloadFile(Context context, String url, File file) throws IOException {
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		}
	}

	// AppInstaller 下载到的 apk
	public static boolean isApkDownloaded(String pkgName) {
		return new File(Environment.getExternalStorageDirectory(), "dydad/" + pkgName + ".apk").exists();
	}

	// 交给系统打开 apk 地址
	public static void installApk(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// 记录被用户点击的程序包名，回到界面时刷新
	public static void recordAction(AppItem item, Context context) {
		DankeActivity.pendingPackages.add(item.getPackageName());
	}

	public static Drawable loadAsset(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return Drawable.createFromStream(in, name);
		} catch (IOException e) {
			return null;
		}
	}

	private static PackageInfo readPackage(Context context, int flags) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	// 清单中第一个类为 cls 或其子类的组件
	private static <T extends ComponentInfo> T findComponent(Context context, T[] components, Class<?> cls) {
		if (components != null) {
			for (T component : components) {
				try {
					if (cls.isAssignableFrom(Class.forName(component.name, false, context.getClassLoader()))) {
						return component;
					}
				} catch (ClassNotFoundException e) {
					// 清单中的类不存在，跳过
				}
			}
		}
		return null;
	}
}
