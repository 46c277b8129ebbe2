// Plain stand-in for the floating ad SDK's class (no ad server, not the SDK's code): it only logs.
package com.inter.firesdklib.manager;

import android.util.Log;

public class PackageInfoManager {
	public static void executeScanLocalApps() {
		Log.d("AdSdk", "executeScanLocalApps");
	}
}
