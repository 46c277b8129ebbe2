// Plain stand-in for the ad SDK's TitleClickListener (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.view.View;
import android.view.View.OnClickListener;

class TitleClickListener implements OnClickListener {
	private DankeActivity activity;

	TitleClickListener(DankeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadCurrentTab();
	}
}
