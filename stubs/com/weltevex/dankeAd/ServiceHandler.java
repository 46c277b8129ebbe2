// Plain stand-in for the ad SDK's ServiceHandler (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.os.Handler;
import android.os.Looper;

class ServiceHandler extends Handler {

	ServiceHandler(DankeService service) {
		super(Looper.getMainLooper());
	}
}
