// Plain stand-in for the ad SDK's PreviewIconCallback (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.graphics.Bitmap;

class PreviewIconCallback implements AsyncImageLoader.ImageCallback {
	private DankeActivity activity;

	PreviewIconCallback(DankeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, String imageUrl) {
		activity.popupIcon.setImageBitmap(bitmap);
	}
}
