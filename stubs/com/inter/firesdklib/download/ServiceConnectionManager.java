// Plain stand-in for the floating ad SDK's class (no ad server, not the SDK's code): there is no
// download service to bind, so it only logs.
package com.inter.firesdklib.download;

import android.util.Log;

public class ServiceConnectionManager {
	private static ServiceConnectionManager instance;

	public static ServiceConnectionManager getInstance() {
		if (instance == null)
			instance = new ServiceConnectionManager();
		return instance;
	}

	public void bindDownloadService() {
		Log.d("AdSdk", "bindDownloadService");
	}
}
