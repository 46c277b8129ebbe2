// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): tells the ad page
// whether PackageManager says the app holds the permission.
package com.weltevex.adpush;

import android.content.pm.PackageManager;

import org.json.JSONObject;

public class PermissionCheckTask implements Runnable {
	private AdViewJs js;
	private String name;

	public PermissionCheckTask(AdViewJs js, String name) {
		this.js = js;
		this.name = name;
	}

	@Override
	public void run() {
		boolean granted = js.activity.getPackageManager().checkPermission(name, js.activity.getPackageName())
				== PackageManager.PERMISSION_GRANTED;
		js.activity.webView.evaluateJavascript("hasPermissionResult(" + JSONObject.quote(name) + "," + granted + ")", null);
	}
}
