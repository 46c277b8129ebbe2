// Plain stand-in for the ad SDK's AdR receiver (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdR extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		DankeUtils.log("danke", "received " + intent.getAction());
	}
}
