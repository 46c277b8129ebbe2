package com.welvatia;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.weltevex.adpush.DydsAdPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import welsania.menu.MainMenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFirstActivityTest {
	@Test
	public void launchOpensMainMenuFinishesAndSchedulesPushAds() {
		// The push singleton outlives a test; a fresh process starts without it.
		DydsAdPush.instance = null;
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("welsania.gen", MainFirstActivity.class.getName());
		// setup runs create, start and resume with an intent shaped like the launcher's.
		Activity first = Robolectric.buildActivity(MainFirstActivity.class, launch).setup().get();

		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(first.isFinishing());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) first.getSystemService(Context.ALARM_SERVICE));
		// Push scheduling is delayed: nothing is scheduled at launch, only after six seconds of
		// main looper time.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertFalse(alarms.getScheduledAlarms().isEmpty());
		// The alarm's saved intent has to name the push receiver AdR.
		Intent push = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals("com.weltevex.adpush.AdR", push.getComponent().getClassName());
	}
}
