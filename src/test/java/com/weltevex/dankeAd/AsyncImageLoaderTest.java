package com.weltevex.dankeAd;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageLoaderTest {
	@Test
	public void loadsUrlIntoCacheForCallbackAndClears() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The loader keeps its cache folder on external storage, which has to report mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File png = File.createTempFile("icon", ".png");
		// A 4 x 3 image whose width and height the asserts below check.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB), "png", png);
		String url = png.toURI().toString();
		AsyncImageLoader loader = AsyncImageLoader.getInstance(app);
		Bitmap[] got = new Bitmap[1];
		// Null means the url is not in memory yet; the bitmap arrives later through the callback.
		assertNull(loader.loadAsync(url, (bitmap, imageUrl) -> {
			assertEquals(url, imageUrl);
			got[0] = bitmap;
		}));
		// the executor loads on its own thread, then posts to the main looper
		for (int i = 0; i < 500 && got[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(4, got[0].getWidth());
		assertEquals(3, AsyncImageLoader.loadCachedBitmap(app, url).getHeight());	// kept in the cache folder
		assertSame(got[0], loader.loadAsync(url, null));	// and in memory

		loader.clearCache();
		assertTrue(loader.cache.isEmpty());
		// clearCache empties the memory map and recycles its bitmaps, so a bitmap handed out
		// earlier must not be drawn afterwards.
		assertTrue(got[0].isRecycled());
	}
}
