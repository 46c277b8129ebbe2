/*
 * Runs one puzzle map as a full-screen activity, with the level and mapId taken from the launching
 * intent. Touches are turned into grid cells and passed to GameMap to select, drag and release
 * objects. The menu resets the map, grants a timed hint, toggles sound or exits. The toIntent flag
 * marks exits the activity starts itself, so onPause and onStop leave the music alone; onPause
 * also records progress for a solved map and saves the map state.
 */
package welsania.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import welsania.gen.R;

public class GameActivity extends Activity implements OnTouchListener {
	private GameView view;
	private GameMap map;
	private SharedPreferences save, settings;
	/**
	 * True while the activity finishes by its own choice (tap on a solved map, exit item, back
	 * key); onStart and onResume clear it.
	 */
	private boolean toIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		map = new GameMap(this);
		view = new GameView(this, map);
		view.setOnTouchListener(this);
		map.loadMap(getIntent().getIntExtra("level", 0), getIntent()
				.getIntExtra("mapId", 0));
		setContentView(view);

		toIntent = false;
		
		save = getSharedPreferences("save", MODE_PRIVATE);
		settings = getSharedPreferences("settings", MODE_PRIVATE);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Grid column from the touch point: subtract the view's left padding, divide by the square
		// width and truncate. For example, x 250 with padding 10 and width 80 gives column 3.
		int x = (int) ((event.getX() - view.getPaddingX()) / view
				.getSquareWidth());
		int y = (int) ((event.getY() - view.getPaddingY()) / view
				.getSquareHeight());

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Once the map is solved, any tap leaves the level instead of selecting.
			if (map.isMapSolved()) {
				toIntent = true;
				GameActivity.this.finish();
			} else {
				try {
					map.selectObjectAt(x, y);
					SoundManager.getInstance().playSound(2, 1.0f, 0.7f);
					view.invalidate();
				} catch (Exception e) {
					
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// With nothing selected, a move tries a selection at the current cell, so a drag can
			// begin after the finger is already down.
			try {
				if (map.isObjectSelected()) {
					map.moveSelectedObjectTo(x, y);
					view.invalidate();
				} else {
					map.selectObjectAt(x, y);
					SoundManager.getInstance().playSound(2, 1.0f, 0.7f);
					view.invalidate();
				}
			} catch (Exception e){
				
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			try {
				map.unSelectObject();
				SoundManager.getInstance().playSound(3, 1.0f, 0.7f);
				// Checked after unSelectObject, so the release that completes the map plays sound
				// 4.
				if (map.isMapSolved())
					SoundManager.getInstance().playSound(4, 1.0f, 1.2f);
				view.invalidate();

			} catch (Exception e) {
				
			}
		}

		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gamemenu, menu);
		if (settings.getBoolean("sounds", true)) {
			menu.findItem(R.id.menu_item_sounds).setTitle("Set sounds off");
			menu.findItem(R.id.menu_item_sounds).setIcon(
					R.drawable.ic_action_sounds_on);
		} else {
			menu.findItem(R.id.menu_item_sounds).setTitle("Set sounds on");
			menu.findItem(R.id.menu_item_sounds).setIcon(
					R.drawable.ic_action_sounds_off);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_item_reset:
			SoundManager.getInstance().playSound(1, 1.0f, 0.5f);
			map.reset(getIntent().getIntExtra("level", 0), getIntent()
					.getIntExtra("mapId", 0));
			map.setShowHint(false);
			view.invalidate();
			return true;
		case R.id.menu_item_hint:
			SoundManager.getInstance().playSound(1, 1.0f, 0.5f);
			long timeLastTip = save.getLong("tip", 0);
			// Milliseconds left in the three-minute cooldown, computed as last hint time + 180000
			// − now. A hint 60000 ms ago leaves 120000. With no stored "tip", the default 0 makes
			// this negative, so the first hint is allowed.
			long timeHint = timeLastTip - System.currentTimeMillis() + 3 * 60 * 1000;
			if (timeHint < 0) {
				if (map.updateHint(getIntent().getIntExtra("level", 0),
						getIntent().getIntExtra("mapId", 0))) {
					// The cooldown starts only when updateHint reports a hint.
					save.edit().putLong("tip", System.currentTimeMillis())
							.commit();
					map.setShowHint(true);
				} else {
					Toast.makeText(GameActivity.this, "No hints available",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Integer division truncates, so 90000 ms shows 1 minute and anything under 60000
				// shows 0.
				timeHint = timeHint/60/1000;
				Toast.makeText(GameActivity.this, timeHint + " minutes to next hint",
						Toast.LENGTH_SHORT).show();
			}
			view.invalidate();

			return true;
		case R.id.menu_item_sounds:
			if (SoundManager.getInstance().isSoundsOn()) {
				SoundManager.getInstance().setSoundsOff();
				settings.edit().putBoolean("sounds", false).commit();
				item.setTitle("Turn on");
				item.setIcon(R.drawable.ic_action_sounds_off);
			} else {
				SoundManager.getInstance().playSound(1, 1.0f, 0.5f);
				SoundManager.getInstance().setSoundsOn();
				SoundManager.getInstance().playMusic(1);
				settings.edit().putBoolean("sounds", true).commit();
				item.setTitle("Turn off");
				item.setIcon(R.drawable.ic_action_sounds_on);
			}
			return true;
		case R.id.menu_item_exit:
			SoundManager.getInstance().playSound(1, 1.0f, 0.5f);
			toIntent = true;
			GameActivity.this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			toIntent = true;
			GameActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void saveProgress() {
		// Writes only when the progress extra does not exceed this mapId, so replaying a map below
		// it stores nothing. Levels other than 1 to 3 also store nothing.
		if (getIntent().getIntExtra("progress", 0) <= getIntent().getIntExtra("mapId", 0)) {
			switch (getIntent().getIntExtra("level", 0)) {
			case 1:
				save.edit().putInt("basic", getIntent().getIntExtra("mapId", 0)).commit();
				break;
			case 2:
				save.edit().putInt("advanced", getIntent().getIntExtra("mapId", 0)).commit();
				break;
			case 3:
				save.edit().putInt("mad", getIntent().getIntExtra("mapId", 0)).commit();
				break;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		toIntent = false;
		SoundManager.getInstance().playMusic(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		toIntent = false;
		SoundManager.getInstance().resumeMusic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!toIntent)
			SoundManager.getInstance().pauseMusic();
		// A solved map is reset before map.save, so leaving a finished level stores it in its
		// starting state.
		if (map.isMapSolved()) {
			saveProgress();
			map.reset(getIntent().getIntExtra("level", 0), getIntent().getIntExtra("mapId", 0));
		}
		map.save(getIntent().getIntExtra("level", 0), getIntent().getIntExtra("mapId", 0));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Skipped on the activity's own exits, matching onPause, so the music is neither paused
		// nor stopped then.
		if (!toIntent)
			SoundManager.getInstance().stopMusic();
	}
}
