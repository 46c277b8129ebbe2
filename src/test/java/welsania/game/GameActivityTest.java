package welsania.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiPredicate;

import welsania.gen.R;
import welsania.menu.BasicMenuActivity;
import welsania.menu.LevelsMenuActivity;
import welsania.menu.MainMenuActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plays map 1_1, opened from the first Basic button; its layers differ only in movable pieces. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private final MapObjectBuilder pieces = new MapObjectBuilder();
	private Intent toGame;
	private ActivityController<GameActivity> controller;
	private GameActivity game;
	private GameView view;
	private GameMap map;
	private int[][] init, solution;

	/**
	 * Clicks the view and returns the activity it started, or null if it started none.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Before
	public void openFirstBasicMap() throws Exception {
		// Goes through the menus as a player does, so the game intent carries what the first Basic
		// button puts in it.
		Activity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		Activity modes = Robolectric.buildActivity(LevelsMenuActivity.class, click(main, R.id.butPlay)).setup().get();
		Activity basic = Robolectric.buildActivity(BasicMenuActivity.class, click(modes, R.id.butLevels1)).setup().get();
		toGame = click(basic, R.id.butBasic01);
		open();
		MapLoader loader = new MapLoader(game);
		solution = loader.getSolution(1, 1);
		MapObject[][] start = loader.loadMap(1, 1);
		// Starting ids of map 1_1, indexed [x][y] like the map.
		init = new int[GameMap.WIDTH][GameMap.HEIGHT];
		for (int x = 0; x < GameMap.WIDTH; x++)
			for (int y = 0; y < GameMap.HEIGHT; y++)
				init[x][y] = start[x][y].getId();
	}

	private void open() throws Exception {
		controller = Robolectric.buildActivity(GameActivity.class, toGame).setup();
		game = controller.get();
		view = (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// The map field is private, so reflection reads it.
		Field field = GameActivity.class.getDeclaredField("map");
		field.setAccessible(true);
		map = (GameMap) field.get(game);
	}

	private void touch(int action, int x, int y) {
		// Aims at the centre of square (x, y): padding 100 and squares 80 wide put x 2 at 100 + 80
		// * 2.5 = 300.
		float px = view.getPaddingX() + view.getSquareWidth() * (x + 0.5f);
		float py = view.getPaddingY() + view.getSquareHeight() * (y + 0.5f);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
	}

	/** Each movable piece off its Solution place, with a place that wants it: {x, y, toX, toY}. */
	private List<int[]> moves() {
		// Each place takes at most one piece. A piece with no free place wanting its id gets no
		// move, so repeated ids go to different places.
		List<int[]> places = new ArrayList<>(), moves = new ArrayList<>();
		for (int x = 0; x < GameMap.WIDTH; x++)
			for (int y = 0; y < GameMap.HEIGHT; y++)
				if (init[x][y] != solution[x][y] && pieces.create(solution[x][y]).isMovable())
					places.add(new int[] { x, y });
		for (int x = 0; x < GameMap.WIDTH; x++)
			for (int y = 0; y < GameMap.HEIGHT; y++)
				if (init[x][y] != solution[x][y] && pieces.create(init[x][y]).isMovable())
					for (int[] place : places)
						if (solution[place[0]][place[1]] == init[x][y]) {
							// Removing while iterating is allowed here only because break leaves
							// the loop at once.
							places.remove(place);
							moves.add(new int[] { x, y, place[0], place[1] });
							break;
						}
		return moves;
	}

	private int[] find(BiPredicate<Integer, Integer> wanted) {
		for (int x = 0; x < GameMap.WIDTH; x++)
			for (int y = 0; y < GameMap.HEIGHT; y++)
				if (wanted.test(x, y))
					return new int[] { x, y };
		throw new AssertionError("no such cell on map 1_1");
	}

	private int[] flatNextTo(int[] cell) {
		// Manhattan distance 1: a flat cell directly beside the piece, one step away.
		return find((x, y) -> pieces.create(init[x][y]).isFlat() && Math.abs(x - cell[0]) + Math.abs(y - cell[1]) == 1);
	}

	private void drag(int[] move) {
		touch(MotionEvent.ACTION_DOWN, move[0], move[1]);
		touch(MotionEvent.ACTION_MOVE, move[2], move[3]);
		touch(MotionEvent.ACTION_UP, move[2], move[3]);
	}

	private int[][] art() {
		int[][] art = new int[GameMap.WIDTH][GameMap.HEIGHT];
		for (int x = 0; x < GameMap.WIDTH; x++)
			for (int y = 0; y < GameMap.HEIGHT; y++)
				art[x][y] = map.getArtId(x, y);
		return art;
	}

	/** A machine shows other art than its unlit one once a beam hits it. */
	private boolean machinesLit() {
		// With no machine on the map this returns true.
		for (int x = 0; x < GameMap.WIDTH; x++)
			for (int y = 0; y < GameMap.HEIGHT; y++)
				if (pieces.create(init[x][y]).isMachine()
						&& map.getArtId(x, y) == pieces.create(init[x][y]).getArtId())
					return false;
		return true;
	}

	@Test
	public void dragSolvesMapThenTapClosesAndSavesProgress() {
		List<int[]> moves = moves();
		int[] first = moves.get(0), step = flatNextTo(first);
		int[] wall = find((x, y) -> pieces.create(init[x][y]).isMachine());
		assertFalse(machinesLit());
		// A machine is not movable, so touching it selects nothing.
		touch(MotionEvent.ACTION_DOWN, wall[0], wall[1]);
		assertFalse(map.isObjectSelected());
		touch(MotionEvent.ACTION_DOWN, first[0], first[1]);
		assertTrue(map.isObjectSelected());
		touch(MotionEvent.ACTION_MOVE, step[0], step[1]);
		assertEquals(step[0], map.getSelectedX());
		assertEquals(step[1], map.getSelectedY());
		// Moving onto the machine marks the move illegal at that cell, and the piece stays where
		// it is.
		touch(MotionEvent.ACTION_MOVE, wall[0], wall[1]);
		assertTrue(map.isIllegalMove());
		assertEquals(wall[0], map.getIllegalX());
		assertEquals(wall[1], map.getIllegalY());
		// Moving on to the target cell clears the illegal mark.
		touch(MotionEvent.ACTION_MOVE, first[2], first[3]);
		assertFalse(map.isIllegalMove());
		touch(MotionEvent.ACTION_UP, first[2], first[3]);
		for (int[] move : moves.subList(1, moves.size()))
			drag(move);
		assertTrue(machinesLit());
		assertTrue(map.isMapSolved());

		// Once the map is solved, any touch finishes the game.
		touch(MotionEvent.ACTION_DOWN, 0, 0);
		assertTrue(game.isFinishing());
		// The progress is read back after pause: solving map 1 sets "basic" to 1.
		controller.pause();
		assertEquals(1, game.getSharedPreferences("save", Context.MODE_PRIVATE).getInt("basic", 0));
	}

	@Test
	public void menuResetTakesSolvedBoardBackToInitAndHintWaitsThreeMinutes() throws Exception {
		int[][] start = art();
		for (int[] move : moves())
			drag(move);
		// A solved board has no hint left.
		shadowOf(game).clickMenuItem(R.id.menu_item_hint);
		assertFalse(map.isShowHint());
		assertEquals("No hints available", ShadowToast.getTextOfLatestToast());

		assertTrue(shadowOf(game).clickMenuItem(R.id.menu_item_reset));
		assertArrayEquals(start, art());
		assertFalse(map.isMapSolved());
		int[] first = moves().get(0);
		// After reset the hint is the first pair that moves() finds.
		shadowOf(game).clickMenuItem(R.id.menu_item_hint);
		assertTrue(map.isShowHint());
		assertArrayEquals(new int[] { first[0], first[1] }, map.getHintFrom());
		assertArrayEquals(new int[] { first[2], first[3] }, map.getHintTo());
		// The hint time is wall-clock time: the second hint comes a moment after the first.
		Thread.sleep(2);
		shadowOf(game).clickMenuItem(R.id.menu_item_hint);
		// Three minutes less a few milliseconds show as 2, so the minutes left are rounded down.
		assertEquals("2 minutes to next hint", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuSoundsTogglesSettingAndTitleAndExitFinishes() {
		SharedPreferences settings = game.getSharedPreferences("settings", Context.MODE_PRIVATE);
		RoboMenuItem sounds = new RoboMenuItem(R.id.menu_item_sounds);
		// Calling onOptionsItemSelected with a RoboMenuItem lets the new title be read back off
		// that item.
		game.onOptionsItemSelected(sounds);
		assertFalse(settings.getBoolean("sounds", true));
		assertEquals("Turn on", sounds.getTitle().toString());
		game.onOptionsItemSelected(sounds);
		assertTrue(settings.getBoolean("sounds", false));
		assertEquals("Turn off", sounds.getTitle().toString());

		shadowOf(game).clickMenuItem(R.id.menu_item_exit);
		assertTrue(game.isFinishing());
	}

	@Test
	public void boardStaysCentredWhenTheViewTurns() {
		view.layout(0, 0, 480, 1000);	// tall: 48 px squares, centred top to bottom
		// The board is 10 x 6: 48 px squares span 288 px, leaving (1000 - 288) / 2 = 356 above.
		assertEquals(356, view.getPaddingY());
		view.layout(0, 0, 1000, 480);	// wide: 80 px squares, centred side to side
		// The 480 px height limits squares to 480 / 6 = 80; ten of them take 800, leaving (1000 -
		// 800) / 2 = 100 at each side.
		assertEquals(100, view.getPaddingX());
		assertEquals(0, view.getPaddingY());
	}

	@Test
	public void unsolvedBoardComesBackAsLeft() throws Exception {
		int[][] start = art();
		int[] first = moves().get(0), step = flatNextTo(first);
		drag(new int[] { first[0], first[1], step[0], step[1] });
		int[][] left = art();
		assertFalse(Arrays.deepEquals(start, left));
		// An unsolved board reopens as it was left, not reset to its start.
		controller.pause().stop().destroy();
		open();
		assertArrayEquals(left, art());
	}
}
