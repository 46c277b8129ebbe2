package com.weltevex.adpush;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DydsAdPushTest {
	@Test
	public void pushAlarmOpensAdPageUntilCancelled() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DydsAdPush.instance = null;	// an earlier test's context may be held here
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		DydsAdPush.getInstance(app).receiveMessage(2);
		// 5999 ms and then 1 ms show the alarm is scheduled exactly 6000 ms after receiveMessage,
		// not earlier.
		ShadowLooper.idleMainLooper(5999, TimeUnit.MILLISECONDS);
		assertNull(alarms.peekNextScheduledAlarm());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);

		// mode 2, first start: the first push after the delay, then every interval
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(60 * 60000L, alarm.getIntervalMs());
		// The one-second tolerance covers the time between scheduling the alarm and reading the
		// clock here.
		assertEquals(System.currentTimeMillis() + 24000L, alarm.getTriggerAtMs(), 1000);
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AdR.class.getName(), fired.getComponent().getClassName());
		assertEquals("SetAdReceiver", fired.getAction());

		// Sending the PendingIntent delivers SetAdReceiver to AdR; idling runs the broadcast,
		// which starts AdA.
		alarm.operation.send();
		ShadowLooper.idleMainLooper();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(AdA.class.getName(), page.getComponent().getClassName());
		// The page is started from a non-activity context, which Android only allows with
		// NEW_TASK.
		assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		AdA ad = Robolectric.buildActivity(AdA.class, page).setup().get();
		WebView web = (WebView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getJavascriptInterface("AdViewJs") instanceof AdViewJs);

		DydsAdPush.cancel(app);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void firstPushTimeAlreadyPastStartsAfterTheInterval() {
		Application app = RuntimeEnvironment.getApplication();
		// The first push time is already past, so the first alarm comes one interval (5 minutes)
		// from now instead of at once.
		DydsAdPush.scheduleAlarm(app, "2020-01-01 8:00:00", 5);
		ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
		assertEquals(System.currentTimeMillis() + 5 * 60000L, alarm.getTriggerAtMs(), 1000);
		assertEquals(5 * 60000L, alarm.getIntervalMs());
	}
}
