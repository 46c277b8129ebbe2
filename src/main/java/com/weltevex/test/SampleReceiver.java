/*
 * Broadcast receiver forwarding every broadcast unchanged to AdR's onReceive, adding nothing of
 * its own.
 */
package com.weltevex.test;

import android.content.Context;
import android.content.Intent;

import com.weltevex.dankeAd.AdR;

public class SampleReceiver extends AdR {

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

}
