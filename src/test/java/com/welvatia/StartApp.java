package com.welvatia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as the launcher does, opens the screen it hands on to, prints which
 * screen shows and renders it to target/start.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("welsania.gen", MainFirstActivity.class.getName());
		Activity first = Robolectric.buildActivity(MainFirstActivity.class, launch).setup().get();
		Intent next = shadowOf(first).getNextStartedActivity();
		// The screen is built from the component named in the intent, so whichever screen the
		// first activity starts is the one rendered.
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class);
		// visible() attaches the window, so the decor view is laid out with a non-zero size for
		// the bitmap.
		Activity shown = Robolectric.buildActivity(screen, next).setup().visible().get();
		System.out.println("Screen shown: " + screen.getName());
		View root = shown.getWindow().getDecorView();
		// Sized from the laid-out decor view; native graphics mode makes draw fill real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}
}
