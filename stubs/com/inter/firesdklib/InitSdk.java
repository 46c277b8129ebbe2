// Plain stand-in for the floating ad SDK's class (no ad server, not the SDK's code): each step only logs.
package com.inter.firesdklib;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

public class InitSdk {
	private static InitSdk instance;

	public static InitSdk getInstance() {
		if (instance == null)
			instance = new InitSdk();
		return instance;
	}

	public void initData(Activity activity) {
		Log.d("AdSdk", "initData");
	}

	public void startAppService(Activity activity) {
		Log.d("AdSdk", "startAppService");
	}

	public static void showPictureADDialog(Activity activity, Dialog dialog) {
		Log.d("AdSdk", "showPictureADDialog");
	}
}
