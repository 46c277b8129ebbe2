// Plain stand-in for the ad SDK's RefreshClickListener (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.view.View;
import android.view.View.OnClickListener;

class RefreshClickListener implements OnClickListener {
	private DankeActivity activity;

	RefreshClickListener(DankeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadCurrentTab();
	}
}
