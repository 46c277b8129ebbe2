/*
 * Shows twenty level buttons, unlocks them up to the saved progress, and starts the game on the
 * chosen level. onStart reads the progress saved under "mad". It then sets up buttons from the one
 * after that progress down to level 1. onClick puts the chosen map, that progress and a level
 * value of 3 into one reused Intent to GameActivity. The toIntent flag is shared by the click, key
 * and lifecycle callbacks: it is set when the screen is left on purpose, so onPause and onStop
 * leave the shared SoundManager music running, and onStart and onResume clear it.
 */
package welsania.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import welsania.game.GameActivity;
import welsania.game.SoundManager;
import welsania.gen.R;

public class MadMenuActivity extends Activity implements View.OnClickListener {
	/**
	 * Built once in onCreate and reused for every level click, so each click overwrites the same
	 * extras.
	 */
	private Intent toGame;
	/**
	 * Saved progress read in each onStart; it picks where the switch enters and is sent to the
	 * game as the progress extra.
	 */
	private int madProg;
	private SharedPreferences save;
	/**
	 * True while the screen is being left on purpose, by the back button or by starting the game,
	 * which keeps onPause and onStop from pausing or stopping the music.
	 */
	private boolean toIntent;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.madmenu);
		toGame = new Intent(this, GameActivity.class);
		findViewById(R.id.butBackFromMad).setOnClickListener(this);
		toIntent = false;
		// Private preferences holding the progress; they are read again on every onStart, so
		// progress saved while the game ran shows on return.
		save = getSharedPreferences("save", MODE_PRIVATE);
	}

	@Override
	public void onStart() {
		ImageButton but;
		super.onStart();
		toIntent = false;
		SoundManager.getInstance().playMusic(1);
		// With no saved value this gives 0, so only level 1 is set up, and it shows the key image.
		madProg = save.getInt("mad", 0);
		// Set up the button one past the saved progress and every button
		// below it; each case falls through to the lower levels.
		switch (madProg) {
		// Any value other than 0 to 18, such as 19 or more, enters here and sets up all twenty
		// buttons. Example: progress 3 enters at case 3, so button 4 gets the key image, buttons 3
		// down to 1 get the level image and their numbers, and this call does not touch buttons 5
		// to 20.
		default:
			but = (ImageButton) findViewById(R.id.butMad20);
			but.setOnClickListener(this);
			// The number 20 appears only once progress passes 19; at exactly 19 this is the next
			// button and shows the key.
			if (madProg > 19) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad20)).setText("20");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 18:
			but = (ImageButton) findViewById(R.id.butMad19);
			but.setOnClickListener(this);
			if (madProg > 18) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad19)).setText("19");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 17:
			but = (ImageButton) findViewById(R.id.butMad18);
			but.setOnClickListener(this);
			if (madProg > 17) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad18)).setText("18");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 16:
			but = (ImageButton) findViewById(R.id.butMad17);
			but.setOnClickListener(this);
			if (madProg > 16) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad17)).setText("17");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 15:
			but = (ImageButton) findViewById(R.id.butMad16);
			but.setOnClickListener(this);
			if (madProg > 15) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad16)).setText("16");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 14:
			but = (ImageButton) findViewById(R.id.butMad15);
			but.setOnClickListener(this);
			if (madProg > 14) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad15)).setText("15");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 13:
			but = (ImageButton) findViewById(R.id.butMad14);
			but.setOnClickListener(this);
			if (madProg > 13) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad14)).setText("14");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 12:
			but = (ImageButton) findViewById(R.id.butMad13);
			but.setOnClickListener(this);
			if (madProg > 12) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad13)).setText("13");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 11:
			but = (ImageButton) findViewById(R.id.butMad12);
			but.setOnClickListener(this);
			if (madProg > 11) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad12)).setText("12");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 10:
			but = (ImageButton) findViewById(R.id.butMad11);
			but.setOnClickListener(this);
			if (madProg > 10) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad11)).setText("11");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 9:
			but = (ImageButton) findViewById(R.id.butMad10);
			but.setOnClickListener(this);
			if (madProg > 9) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad10)).setText("10");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 8:
			but = (ImageButton) findViewById(R.id.butMad09);
			but.setOnClickListener(this);
			if (madProg > 8) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad09)).setText("9");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 7:
			but = (ImageButton) findViewById(R.id.butMad08);
			but.setOnClickListener(this);
			if (madProg > 7) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad08)).setText("8");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 6:
			but = (ImageButton) findViewById(R.id.butMad07);
			but.setOnClickListener(this);
			if (madProg > 6) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad07)).setText("7");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 5:
			but = (ImageButton) findViewById(R.id.butMad06);
			but.setOnClickListener(this);
			if (madProg > 5) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad06)).setText("6");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 4:
			but = (ImageButton) findViewById(R.id.butMad05);
			but.setOnClickListener(this);
			if (madProg > 4) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad05)).setText("5");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 3:
			but = (ImageButton) findViewById(R.id.butMad04);
			but.setOnClickListener(this);
			if (madProg > 3) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad04)).setText("4");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 2:
			but = (ImageButton) findViewById(R.id.butMad03);
			but.setOnClickListener(this);
			if (madProg > 2) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad03)).setText("3");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 1:
			but = (ImageButton) findViewById(R.id.butMad02);
			but.setOnClickListener(this);
			if (madProg > 1) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad02)).setText("2");
			} else
				but.setImageResource(R.drawable.button_level_key);
		// Every entry point falls through to here, so level 1 gets a click listener whatever the
		// progress.
		case 0:
			but = (ImageButton) findViewById(R.id.butMad01);
			but.setOnClickListener(this);
			if (madProg > 0) {
				but.setImageResource(R.drawable.button_level);
				((TextView) findViewById(R.id.textMad01)).setText("1");
			} else
				but.setImageResource(R.drawable.button_level_key);
		}
	}

	public void onClick(View v) {
		// The click sound plays for every button, the back button included.
		SoundManager.getInstance().playSound(1, 1, 0.5f);
		if (v.getId() == R.id.butBackFromMad) {
			// Set before finish so the pause and stop that follow keep the music running.
			toIntent = true;
			finish();
		} else {
			// Only buttons that got a listener in onStart, plus the back button handled above, can
			// reach here; each level button maps to its own number from 1 to 20.
			switch (v.getId()) {
			case R.id.butMad01:
				toGame.putExtra("mapId", 1);
				break;
			case R.id.butMad02:
				toGame.putExtra("mapId", 2);
				break;
			case R.id.butMad03:
				toGame.putExtra("mapId", 3);
				break;
			case R.id.butMad04:
				toGame.putExtra("mapId", 4);
				break;
			case R.id.butMad05:
				toGame.putExtra("mapId", 5);
				break;
			case R.id.butMad06:
				toGame.putExtra("mapId", 6);
				break;
			case R.id.butMad07:
				toGame.putExtra("mapId", 7);
				break;
			case R.id.butMad08:
				toGame.putExtra("mapId", 8);
				break;
			case R.id.butMad09:
				toGame.putExtra("mapId", 9);
				break;
			case R.id.butMad10:
				toGame.putExtra("mapId", 10);
				break;
			case R.id.butMad11:
				toGame.putExtra("mapId", 11);
				break;
			case R.id.butMad12:
				toGame.putExtra("mapId", 12);
				break;
			case R.id.butMad13:
				toGame.putExtra("mapId", 13);
				break;
			case R.id.butMad14:
				toGame.putExtra("mapId", 14);
				break;
			case R.id.butMad15:
				toGame.putExtra("mapId", 15);
				break;
			case R.id.butMad16:
				toGame.putExtra("mapId", 16);
				break;
			case R.id.butMad17:
				toGame.putExtra("mapId", 17);
				break;
			case R.id.butMad18:
				toGame.putExtra("mapId", 18);
				break;
			case R.id.butMad19:
				toGame.putExtra("mapId", 19);
				break;
			case R.id.butMad20:
				toGame.putExtra("mapId", 20);
				break;
			}
			// The progress read at the last onStart is sent with every launch.
			toGame.putExtra("progress", madProg);
			toGame.putExtra("level", 3);
			// Set just before the launch so the pause and stop caused by leaving do not halt the
			// music.
			toIntent = true;
			startActivity(toGame);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back marks the exit, not auto-repeats; super then does the usual
		// back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			toIntent = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared here as well, so a later pause that this screen did not start, such as going
		// home, pauses the music.
		toIntent = false;
		SoundManager.getInstance().resumeMusic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses only when the screen was left without its own navigation.
		if (!toIntent)
			SoundManager.getInstance().pauseMusic();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Same rule as onPause: music stops only when the flag shows the screen was not left on
		// purpose.
		if (!toIntent) {
			SoundManager.getInstance().stopMusic();
		}
	}
}
