// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): tells the ad page
// whether PackageManager knows the package.
package com.weltevex.adpush;

import android.content.pm.PackageManager;

import org.json.JSONObject;

public class InstallCheckTask implements Runnable {
	private AdViewJs js;
	private String pkg;

	public InstallCheckTask(AdViewJs js, String pkg) {
		this.js = js;
		this.pkg = pkg;
	}

	@Override
	public void run() {
		boolean installed;
		try {
			js.activity.getPackageManager().getPackageInfo(pkg, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		js.activity.webView.evaluateJavascript("hasInstallResult(" + JSONObject.quote(pkg) + "," + installed + ")", null);
	}
}
