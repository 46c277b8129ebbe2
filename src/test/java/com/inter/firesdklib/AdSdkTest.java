package com.inter.firesdklib;

import android.view.View;

import com.inter.firesdklib.common.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

import java.time.Duration;

import welsania.menu.MainMenuActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
	private static View floatView(MainMenuActivity menu) {
		return menu.findViewById(android.R.id.content).findViewWithTag("FloatWindow");
	}

	@Test
	public void mainMenuShowsFloatASecondLaterAndDismissesIt() {
		// the main menu calls AdSdk.initSdk in onCreate and dismissFloat in onDestroy
		ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
		MainMenuActivity menu = controller.get();
		// 900 ms is just short of the one-second delay, so no float yet; the next 100 ms crosses
		// it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(floatView(menu));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(floatView(menu));

		// With mAppCtx cleared, a second initSdk that set up again would assign it; it stays null
		// because setup runs only once.
		SdkConfig.mAppCtx = null;
		AdSdk.initSdk(menu);	// set up already: only shows the float again
		assertNull(SdkConfig.mAppCtx);

		// Destroy reaches dismissFloat, which removes the tagged view.
		controller.pause().stop().destroy();
		assertNull(floatView(menu));
	}
}
