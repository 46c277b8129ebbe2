// Plain stand-in for the ad SDK's ImageResultHandler (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ImageResultHandler extends Handler {
	private AsyncImageLoader.ImageCallback callback;
	private String url;

	ImageResultHandler(AsyncImageLoader loader, AsyncImageLoader.ImageCallback callback, String url) {
		super(Looper.getMainLooper());
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void handleMessage(Message msg) {
		callback.imageLoaded((Bitmap) msg.obj, url);
	}
}
