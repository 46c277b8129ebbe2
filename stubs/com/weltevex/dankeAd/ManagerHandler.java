// Plain stand-in for the ad SDK's ManagerHandler (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.os.Handler;
import android.os.Looper;

class ManagerHandler extends Handler {

	ManagerHandler(DankeAdsManager manager) {
		super(Looper.getMainLooper());
	}
}
