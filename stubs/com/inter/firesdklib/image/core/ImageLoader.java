// Plain stand-in for the floating ad SDK's class (no ad server, not the SDK's code): there are no ad
// images to load, so it only logs.
package com.inter.firesdklib.image.core;

import android.content.Context;
import android.util.Log;

public class ImageLoader {
	private static ImageLoader instance;

	public static ImageLoader getInstance() {
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}

	public void initImageEngine(Context context) {
		Log.d("AdSdk", "initImageEngine");
	}
}
