package welsania.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesTest {

	@Test
	public void savedBufferReadsBackInAFreshLoad() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		SharedPreferences prefs = fresh(activity);
		prefs.saveToBuffer("basic", "7");
		prefs.saveToBuffer("sounds", "off");
		// Only saveBuffer writes the values out, so a fresh instance can read them back only after
		// it.
		prefs.saveBuffer();

		prefs = fresh(activity);
		prefs.loadBuffer();
		assertEquals("7", prefs.loadFromBuffer("basic"));
		assertEquals("off", prefs.loadFromBuffer("sounds"));
		// A key that was never saved loads as an empty string, not null.
		assertEquals("", prefs.loadFromBuffer("mad"));
	}

	/** A new singleton, so its one load reads the file (needLoad is set only once). */
	private static SharedPreferences fresh(Activity activity) throws Exception {
		Field instance = SharedPreferences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The field is static, so the target is null; its name must stay "instance" or this lookup
		// throws.
		instance.set(null, null);
		SharedPreferences prefs = SharedPreferences.getInstance();
		prefs.init(activity);
		return prefs;
	}
}
