package welsania.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import welsania.game.SoundManager;
import welsania.gen.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Null when nothing was started. Reading the intent consumes it, so the next call sees
		// only the next start.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int image(Activity activity) {
		ImageButton sounds = activity.findViewById(R.id.butSounds);
		// The drawable resource the button image was made from, compared below with the on and off
		// images.
		return shadowOf(sounds.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void playOpensModeMenuAndInfoOpensInfoScreen() {
		Activity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		assertEquals(LevelsMenuActivity.class.getName(), click(main, R.id.butPlay).getComponent().getClassName());
		assertEquals(InfoMenuActivity.class.getName(), click(main, R.id.butInfo).getComponent().getClassName());
	}

	@Test
	public void infoBackButtonClosesIt() {
		Activity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		Activity info = Robolectric.buildActivity(InfoMenuActivity.class, click(main, R.id.butInfo)).setup().get();
		info.findViewById(R.id.butBackFromInfo).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void soundsSwitchOffAndOnAndIsKeptForNextStart() {
		Activity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		android.content.SharedPreferences settings = RuntimeEnvironment.getApplication()
				.getSharedPreferences("settings", Context.MODE_PRIVATE);
		main.findViewById(R.id.butSounds).performClick();
		assertFalse(SoundManager.getInstance().isSoundsOn());
		assertEquals(R.drawable.button_sounds_off, image(main));
		// The default is true, so false here proves "off" was written.
		assertFalse(settings.getBoolean("sounds", true));

		main.findViewById(R.id.butSounds).performClick();
		assertTrue(SoundManager.getInstance().isSoundsOn());
		assertEquals(R.drawable.button_sounds_on, image(main));
		// The default is false, so true here proves "on" was written.
		assertTrue(settings.getBoolean("sounds", false));

		main.findViewById(R.id.butSounds).performClick();
		// The manager is switched on without saving, while the saved setting is still off.
		SoundManager.getInstance().setSoundsOn();
		ActivityController<MainMenuActivity> again = Robolectric.buildActivity(MainMenuActivity.class).setup();
		// A new menu takes the saved setting over the state the manager singleton holds.
		assertFalse(SoundManager.getInstance().isSoundsOn());
		assertEquals(R.drawable.button_sounds_off, image(again.get()));

		settings.edit().putBoolean("sounds", true).commit();	// switched on from the game menu
		// The setting was changed outside this menu. The menu picks it up when it comes back to
		// the front, not only when it is created.
		again.pause().stop().restart().resume();
		assertTrue(SoundManager.getInstance().isSoundsOn());
		assertEquals(R.drawable.button_sounds_on, image(again.get()));
	}
}
