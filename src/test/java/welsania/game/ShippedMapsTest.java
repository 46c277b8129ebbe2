package welsania.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import welsania.gen.R;

@RunWith(RobolectricTestRunner.class)
public class ShippedMapsTest {

	/** Every map opens unsolved and is solved by moving its pieces as the hints say. */
	@Test
	public void everyMapSolvesByFollowingItsSolution() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// 3 levels of 20 maps each, 60 maps in all.
		for (int level = 1; level <= 3; level++) {
			for (int number = 1; number <= 20; number++) {
				String name = "map " + level + "_" + number;
				GameMap map = new GameMap(activity);
				map.reset(level, number);
				assertTrue(name, map.updateHint(level, number));
				int[] from = map.getHintFrom();
				// Selecting and unselecting the hinted piece must not count as a move, so the map
				// still reads unsolved.
				map.selectObjectAt(from[0], from[1]);
				map.unSelectObject();
				assertFalse(name + " opens solved", map.isMapSolved());

				// The loop runs while updateHint returns true; the cap of 10 moves stops hints
				// that lead in a circle from looping forever.
				for (int moves = 0; map.updateHint(level, number); moves++) {
					assertTrue(name + " hints go round", moves < 10);
					from = map.getHintFrom();
					int[] to = map.getHintTo();
					map.selectObjectAt(from[0], from[1]);
					map.moveSelectedObjectTo(to[0], to[1]);
					assertFalse(name + " move to " + to[0] + "," + to[1], map.isIllegalMove());
					map.unSelectObject();
				}
				assertTrue(name + " solved", map.isMapSolved());
			}
		}
	}

	/** GameView cuts the tileset in 128 px steps, so it must decode at its own size on any screen. */
	@Test
	@Config(qualifiers = "hdpi")
	public void tilesetDecodesUnscaledOnDenserScreens() {
		Bitmap tileset = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				R.drawable.tileset, null);
		// 7 × 128 = 896 px by 11 × 128 = 1408 px. A density-scaled decode under hdpi (1.5×) would
		// give 1344 × 2112.
		assertEquals(7 * 128, tileset.getWidth());
		assertEquals(11 * 128, tileset.getHeight());
	}
}
