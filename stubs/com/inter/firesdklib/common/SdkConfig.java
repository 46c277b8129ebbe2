// Plain stand-in for the floating ad SDK's class (no ad server, not the SDK's code). Without an ad
// server there is no picture ad, so adDialog stays null.
package com.inter.firesdklib.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SdkConfig {
	public static Context mAppCtx;
	public static Dialog adDialog = null;

	public static void initParams(Activity activity) {
		mAppCtx = activity.getApplicationContext();
	}

	public static void postDelay(Runnable runnable, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
	}
}
