// Plain stand-in for the ad SDK's SessionListener (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

class SessionListener {
	private DankeActivity activity;

	SessionListener(DankeActivity activity) {
		this.activity = activity;
	}
}
