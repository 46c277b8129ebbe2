package com.weltevex.dankeAd;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.weltevex.test.SampleActivity;
import com.weltevex.test.SampleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.function.Supplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DankeSpriteTest {
	final Application app = RuntimeEnvironment.getApplication();
	final ShadowApplication shadowApp = shadowOf(app);

	// the launchers are threads: wait for what they start
	static <T> T await(Supplier<T> next) throws InterruptedException {
		// Polls every 10 ms, at most 500 times (about 5 s); a null result goes back to the caller,
		// whose assert then fails.
		T t = next.get();
		for (int i = 0; i < 500 && t == null; i++) {
			Thread.sleep(10);
			t = next.get();
		}
		return t;
	}

	@Test
	public void managerStartsStopsSpriteAndOpensWall() throws Exception {
		DankeAdsManager.getInstance(app).showDankeSprite();
		Intent service = await(shadowApp::getNextStartedService);
		assertEquals("com.weltevex.dankeAd.DankeService", service.getAction());
		// The intent is matched by action but limited to this package, and must resolve to
		// SampleService.
		assertEquals(app.getPackageName(), service.getPackage());
		assertEquals(SampleService.class.getName(), app.getPackageManager().resolveService(service, 0).serviceInfo.name);

		DankeAdsManager.getInstance(app).hideSprite();
		assertEquals(service.getAction(), shadowApp.getNextStoppedService().getAction());

		DankeAdsManager.getInstance(app).showAppsActivity();
		Intent wall = await(shadowApp::getNextStartedActivity);
		assertEquals(SampleActivity.class.getName(), wall.getComponent().getClassName());
		assertTrue(wall.getBooleanExtra("fromflag", false));
	}

	@Test
	public void buttonWindowDragsDocksAndTapOpensWall() throws Exception {
		// create() alone runs onCreate, which adds rootLayout to the window manager.
		ServiceController<SampleService> controller = Robolectric.buildService(SampleService.class).create();
		DankeService service = controller.get();
		ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(WindowManager.class));
		assertTrue(windows.getViews().contains(service.rootLayout));

		drag(service, 250, 20);	// past the middle: docks right
		// Docking right snaps x to screenWidth with dockMode 2; docking left gives x 0 and
		// dockMode 1.
		assertEquals(DankeService.screenWidth, service.windowParams.x);
		assertEquals(2, service.floatView.dockMode);
		assertNull(shadowApp.getNextStartedActivity());	// a drag is no tap
		drag(service, 10, 60);
		assertEquals(0, service.windowParams.x);
		assertEquals(1, service.floatView.dockMode);

		// A down and an up with no move in between count as a tap, which opens the wall.
		touch(service, MotionEvent.ACTION_DOWN, 5, 5);
		touch(service, MotionEvent.ACTION_UP, 5, 5);
		Intent wall = await(shadowApp::getNextStartedActivity);
		assertEquals(SampleActivity.class.getName(), wall.getComponent().getClassName());

		// Destroying the service has to take its window off the screen.
		controller.destroy();
		assertFalse(windows.getViews().contains(service.rootLayout));
	}

	/**
	 * Every drag presses at (5, 5), so mid-move x is toX minus 5: 250 gives 245. The release then
	 * docks the window.
	 */
	private static void drag(DankeService service, int toX, int toY) {
		touch(service, MotionEvent.ACTION_DOWN, 5, 5);
		touch(service, MotionEvent.ACTION_MOVE, toX, toY);
		assertEquals(toX - 5, service.windowParams.x);	// the window follows the finger
		touch(service, MotionEvent.ACTION_UP, toX, toY);
	}

	private static void touch(DankeService service, int action, float x, float y) {
		service.floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
}
