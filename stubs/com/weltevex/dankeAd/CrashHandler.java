// Plain stand-in for the ad SDK's CrashHandler (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.util.Log;

// 记录后交给原来的处理器
class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

	CrashHandler(Context context) {
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.d("danke", "uncaught exception in " + thread.getName(), ex);
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
