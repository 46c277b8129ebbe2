// Plain stand-in for the ad SDK's SecondThumbCallback (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.graphics.Bitmap;

class SecondThumbCallback implements AsyncImageLoader.ImageCallback {
	private DankeActivity activity;

	SecondThumbCallback(DankeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, String imageUrl) {
		activity.popupShot2.setImageBitmap(bitmap);
	}
}
