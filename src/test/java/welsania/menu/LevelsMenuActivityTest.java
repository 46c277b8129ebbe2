package welsania.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welsania.game.GameActivity;
import welsania.gen.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelsMenuActivityTest {
	/**
	 * The intent sent by the main menu's Play button, reused so the mode menu starts as it does in
	 * the app.
	 */
	private Intent toModes;

	private static SharedPreferences save() {
		// The "save" file holds the progress of each mode under the keys basic, advanced and mad.
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Null when the click started nothing, which is how a locked button shows. Reading the
		// intent also consumes it.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String opened(Activity activity, int id) {
		Intent next = click(activity, id);
		return next == null ? null : next.getComponent().getClassName();
	}

	private Activity modes(int basic, int advanced, int mad) {
		// commit writes at once, so the activity built next reads these values when it is created.
		save().edit().putInt("basic", basic).putInt("advanced", advanced).putInt("mad", mad).commit();
		return Robolectric.buildActivity(LevelsMenuActivity.class, toModes).setup().get();
	}

	@Before
	public void openModeMenu() {
		Activity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		toModes = click(main, R.id.butPlay);
	}

	@Test
	public void modesUnlockAtProgressTwentyOfTheModeBefore() {
		// 19 is one short of 20, so only the basic mode opens.
		Activity locked = modes(19, 0, 0);
		assertEquals(BasicMenuActivity.class.getName(), opened(locked, R.id.butLevels1));
		assertNull(opened(locked, R.id.butLevels2));
		assertNull(opened(locked, R.id.butLevels3));

		// Basic at 20 unlocks advanced; advanced at 19 still keeps mad locked.
		Activity advanced = modes(20, 19, 0);
		assertEquals(AdvancedMenuActivity.class.getName(), opened(advanced, R.id.butLevels2));
		assertNull(opened(advanced, R.id.butLevels3));

		Activity finished = modes(20, 20, 20);
		assertEquals(BasicMenuActivity.class.getName(), opened(finished, R.id.butLevels1));
		assertEquals(AdvancedMenuActivity.class.getName(), opened(finished, R.id.butLevels2));
		assertEquals(MadMenuActivity.class.getName(), opened(finished, R.id.butLevels3));
	}

	@Test
	public void levelMenusOpenLevelsUpToProgressPlusOne() throws Exception {
		Activity all = modes(20, 20, 20);
		String[] modes = { "Basic", "Advanced", "Mad" };
		String[] keys = { "basic", "advanced", "mad" };
		int[] modeButtons = { R.id.butLevels1, R.id.butLevels2, R.id.butLevels3 };
		// Progress 4 enters the switch midway, 19 at its default (all open), 0 at its last case.
		int[] progress = { 4, 19, 0 };
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		for (int m = 0; m < 3; m++) {
			Intent toLevels = click(all, modeButtons[m]);
			// Written after the mode click but before the level menu is built, so that menu reads
			// this value on setup.
			save().edit().putInt(keys[m], progress[m]).commit();
			Activity menu = Robolectric.buildActivity(Class.forName(toLevels.getComponent().getClassName())
					.asSubclass(Activity.class), toLevels).setup().get();
			for (int n = 1; n <= 20; n++) {
				// Two-digit names, Basic01 to Basic20, to match the ids butBasic01 and
				// textBasic01.
				String name = modes[m] + (n < 10 ? "0" : "") + n;
				int button = res.getIdentifier("but" + name, "id", "welsania.gen");
				int text = res.getIdentifier("text" + name, "id", "welsania.gen");
				Intent game = click(menu, button);
				String where = name + " at progress " + progress[m];
				// Progress 4 opens maps 1 to 5, progress 19 opens all 20, and progress 0 opens
				// only map 1.
				if (n <= progress[m] + 1) {
					assertEquals(where, GameActivity.class.getName(), game.getComponent().getClassName());
					assertEquals(where, m + 1, game.getIntExtra("level", 0));
					assertEquals(where, n, game.getIntExtra("mapId", 0));
					// The default -1 makes a missing progress extra fail, even when the progress
					// is 0.
					assertEquals(where, progress[m], game.getIntExtra("progress", -1));
				} else {
					assertNull(where, game);
				}
				String shown = ((TextView) menu.findViewById(text)).getText().toString();
				// Only numbers up to the progress are shown; the one open map beyond it shows an
				// empty label.
				assertEquals(where, n <= progress[m] ? String.valueOf(n) : "", shown);
			}
			menu.findViewById(res.getIdentifier("butBackFrom" + modes[m], "id", "welsania.gen"))
					.performClick();
			assertTrue(modes[m], menu.isFinishing());
		}
	}
}
