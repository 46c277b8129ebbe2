package welsania.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Game rules on boards written as a saved map ("level_map" file), loaded through
 * GameMap.loadMap. Board rows are tile ids, "." a flat block (1), "#" a wall (11).
 */
@RunWith(RobolectricTestRunner.class)
public class GameMapTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

	@Test
	public void beamsReflectSplitAndTeleport() throws Exception {
		// Saved as map 9_1, so only this test's file is read.
		GameMap map = board(9, 1,
				"5 . 19 # # # # # # #",
				"# # 6 # # # # # # #",
				"# 6 # # # # # # # #",
				"5 12 6 # # # # # # #",
				"# # # # # # 34 6 # #",
				"5 34 # # # # # # # #");
		// Machine 6 shows art 7 once lit
		assertEquals("fixed mirror 19 turns east to south", 7, map.getArtId(2, 1));
		assertEquals("12 turns the beam north", 7, map.getArtId(1, 2));
		assertEquals("and passes on east", 7, map.getArtId(2, 3));
		assertEquals("beam leaves the other teleporter", 7, map.getArtId(7, 4));
	}

	@Test
	public void machinePowerNeedAndArtBySidesHit() throws Exception {
		GameMap map = board(9, 2,
				"# # # # # 3 # # # #",
				"# # # # # 21 . # # #",
				"5 . . . . 7 # # # #",
				"# # # # # # # # # #",
				"# # # # # # # # # #",
				"# # # # # # # # # #");
		// Machine 7 needs 2 hits; its art is 8 with one side hit, 7 with two
		assertEquals(8, map.getArtId(5, 2));
		// Selecting and releasing without moving leaves the machine hit from one side, so the map
		// stays unsolved.
		map.selectObjectAt(5, 1);
		map.unSelectObject();
		assertFalse(map.isMapSolved());

		map.selectObjectAt(5, 1);
		map.moveSelectedObjectTo(6, 1);
		map.unSelectObject();
		assertEquals(7, map.getArtId(5, 2));
		assertTrue(map.isMapSolved());
	}

	@Test
	public void movesNeedAFlatPathWithinTheCap() throws Exception {
		// One winding flat path from the piece at (0,0): (9,4) is 33 steps away, (9,2) 35;
		// (8,0) and (9,0) are walled off.
		GameMap map = board(9, 3,
				"21 . . . . . . # . .",
				"# # # # # # . . # #",
				"# . . . . . # . # .",
				". . # # # . . . # .",
				". # . . . # # # # .",
				". . . # . . . . . .");
		map.selectObjectAt(0, 0);
		map.moveSelectedObjectTo(8, 0);
		assertTrue("across a wall", map.isIllegalMove());
		assertEquals(8, map.getIllegalX());
		assertEquals(0, map.getIllegalY());
		map.moveSelectedObjectTo(9, 2);
		assertTrue("path longer than the cap", map.isIllegalMove());
		// Neither refused move takes the piece off (0, 0).
		assertEquals(70, map.getArtId(0, 0));

		map.moveSelectedObjectTo(9, 4);
		assertFalse(map.isIllegalMove());
		// A legal move puts the piece on the target and leaves art 0 where it stood.
		assertEquals(70, map.getArtId(9, 4));
		assertEquals(0, map.getArtId(0, 0));
	}

	@Test
	public void hintPrefersImportantPieces() throws Exception {
		// Init of map 2_5 is misplaced at (6,0) (a 41) before (2,1) (a 30); the Solution puts
		// the 30 at (1,4)
		GameMap map = new GameMap(activity);
		// reset loads the starting layout of map 2_5 rather than a saved one.
		map.reset(2, 5);
		assertTrue(map.updateHint(2, 5));
		assertArrayEquals(new int[] {2, 1}, map.getHintFrom());
		assertArrayEquals(new int[] {1, 4}, map.getHintTo());

		// A board already equal to the Solution gives no hint.
		map = load(2, 5, new MapLoader(activity).getSolution(2, 5));
		assertFalse(map.updateHint(2, 5));
	}

	private GameMap board(int level, int number, String... rows) throws Exception {
		int[][] tiles = new int[GameMap.WIDTH][GameMap.HEIGHT];
		for (int y = 0; y < GameMap.HEIGHT; y++) {
			// Tokens are split on single spaces; each row needs WIDTH of them, and any token other
			// than ".", "#" or a number makes parseInt throw.
			String[] row = rows[y].split(" ");
			for (int x = 0; x < GameMap.WIDTH; x++)
				tiles[x][y] = row[x].equals(".") ? 1 : row[x].equals("#") ? 11
						: Integer.parseInt(row[x]);
		}
		return load(level, number, tiles);
	}

	/** Writes the tiles as the saved map of that level and map, then loads it. */
	private GameMap load(int level, int number, int[][] tiles) throws Exception {
		try (Writer out = new OutputStreamWriter(
				activity.openFileOutput(level + "_" + number, Context.MODE_PRIVATE))) {
			// Each id is written as one char, y outer and x inner, so ids must fit in 16 bits;
			// loadMap reads the file of the same name back in that order.
			for (int y = 0; y < GameMap.HEIGHT; y++)
				for (int x = 0; x < GameMap.WIDTH; x++)
					out.write(tiles[x][y]);
		}
		GameMap map = new GameMap(activity);
		map.loadMap(level, number);
		return map;
	}
}
