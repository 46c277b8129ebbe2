package com.weltevex.adpush;

import android.app.AlarmManager;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;
import android.os.Looper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import welsania.gen.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Pushdemo2ActivityTest {
	@Test
	public void buttonsShowSpriteAndPushHideSpriteAndToast() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadowApp = shadowOf(app);
		DydsAdPush.instance = null;	// an earlier test's context may be held here
		Pushdemo2Activity demo = Robolectric.buildActivity(Pushdemo2Activity.class).setup().get();

		demo.findViewById(R.id.button).performClick();
		assertEquals("test_Multi", ShadowToast.getTextOfLatestToast());
		// Polls every 10 ms, at most 500 times (about 5 s), before the assert below fails.
		for (int i = 0; i < 500 && shadowApp.peekNextStartedService() == null; i++)
			Thread.sleep(10);	// the sprite starts from a thread
		assertEquals("com.weltevex.dankeAd.DankeService", shadowApp.getNextStartedService().getAction());
		// Six seconds cover the push delay, so the alarm exists by the time it is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
		assertEquals(System.currentTimeMillis() + 24000L, alarm.getTriggerAtMs(), 1000);	// mode 0: once
		// An interval of 0 marks a non-repeating alarm, unlike the repeating one mode 2 sets.
		assertEquals(0, alarm.getIntervalMs());

		demo.findViewById(R.id.button1).performClick();
		assertEquals("one time", ShadowToast.getTextOfLatestToast());
		// Hiding the sprite stops the same service, seen as a stopped-service intent with the same
		// action.
		assertEquals("com.weltevex.dankeAd.DankeService", shadowApp.getNextStoppedService().getAction());

		demo.findViewById(R.id.button2).performClick();
		assertEquals("circle", ShadowToast.getTextOfLatestToast());
	}
}
