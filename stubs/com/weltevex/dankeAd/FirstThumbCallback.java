// Plain stand-in for the ad SDK's FirstThumbCallback (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.graphics.Bitmap;

class FirstThumbCallback implements AsyncImageLoader.ImageCallback {
	private DankeActivity activity;

	FirstThumbCallback(DankeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, String imageUrl) {
		activity.popupShot1.setImageBitmap(bitmap);
	}
}
