// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): the alarm opens the
// ad page; after a boot the saved push is set again.
package com.weltevex.adpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdR extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("SetAdReceiver".equals(action)) {
			Intent adIntent = new Intent(context, DydsAdPush.resolveActivityClass(context));
			adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(adIntent);
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			DydsAdPush.getInstance(context.getApplicationContext()).restoreAndPush();
		}
	}
}
