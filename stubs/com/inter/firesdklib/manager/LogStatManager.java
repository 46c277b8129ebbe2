// Plain stand-in for the floating ad SDK's class (no ad server, not the SDK's code): nothing is
// reported anywhere, it only logs.
package com.inter.firesdklib.manager;

import android.app.Activity;
import android.util.Log;

public class LogStatManager {
	public static void startup(Activity activity) {
		Log.d("AdSdk", "startup");
	}
}
