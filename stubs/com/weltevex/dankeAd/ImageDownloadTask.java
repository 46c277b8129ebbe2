// Plain stand-in for the ad SDK's ImageDownloadTask (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;

class ImageDownloadTask implements Runnable {
	private AsyncImageLoader loader;
	private String url;
	private Handler resultHandler;

	ImageDownloadTask(AsyncImageLoader loader, String url, AsyncImageLoader.ImageCallback callback, Handler resultHandler) {
		this.loader = loader;
		this.url = url;
		this.resultHandler = resultHandler;
	}

	@Override
	public void run() {
		Bitmap bitmap = AsyncImageLoader.loadBitmap(AsyncImageLoader.appContext, url);
		if (bitmap != null) {
			loader.cache.put(url, new SoftReference<Bitmap>(bitmap));
			resultHandler.sendMessage(resultHandler.obtainMessage(0, bitmap));
		}
	}
}
