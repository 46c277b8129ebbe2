/*
 * Main menu that opens the level and info screens, toggles sound, and loads the sounds when they
 * are first needed. onCreate loads the sound config and the sounds only while SoundLoader is not
 * ready. onStart applies the saved "sounds" setting to SoundManager and to the button image, and
 * the toggle in onClick saves each change. The toIntent flag works as on the level screen, keeping
 * music running during its own navigation and pausing or stopping it otherwise.
 */
package welsania.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.inter.firesdklib.AdSdk;

import welsania.game.SoundLoader;
import welsania.game.SoundManager;
import welsania.gen.R;

public class MainMenuActivity extends Activity implements View.OnClickListener {

	private Intent toLevels;
	private Intent toInfo;
	private boolean toIntent;
	private SharedPreferences settings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad SDK is set up before the layout is set.
		AdSdk.initSdk(this);
		setContentView(R.layout.mainmenu);
		findViewById(R.id.butPlay).setOnClickListener(this);
		findViewById(R.id.butInfo).setOnClickListener(this);
		findViewById(R.id.butSounds).setOnClickListener(this);
		toLevels = new Intent(this, LevelsMenuActivity.class);
		toInfo = new Intent(this, InfoMenuActivity.class);
		toIntent = false;
		settings = getSharedPreferences("settings", MODE_PRIVATE);
		// Loading is skipped once the SoundLoader singleton is ready, so coming back to this
		// screen does not load the sounds again.
		if (!SoundLoader.getInstance().isReady()) {
			Resources res = getResources();
			// The sound config is looked up by name in the welsania.gen package, not through the
			// R class.
			int id = res.getIdentifier("soundconfig", "xml",
					"welsania.gen");
			// The order is needed: init with the base context, then read the config, then load the
			// sounds.
			SoundLoader.getInstance().init(getBaseContext());
			SoundLoader.getInstance().loadConfig(res.getXml(id), res);
			SoundLoader.getInstance().loadSounds();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butPlay:
			SoundManager.getInstance().playSound(1, 1, 0.5f);
			toIntent = true;
			startActivity(toLevels);
			break;
		case R.id.butInfo:
			SoundManager.getInstance().playSound(1, 1, 0.5f);
			toIntent = true;
			startActivity(toInfo);
			break;
		case R.id.butSounds:
			ImageButton but = ((ImageButton) findViewById(R.id.butSounds));
			// Turning sound off plays no click. Turning it on enables sound first, so the click
			// and the menu music can be heard.
			if (SoundManager.getInstance().isSoundsOn()) {
				SoundManager.getInstance().setSoundsOff();
				but.setImageResource(R.drawable.button_sounds_off);
				// commit writes the setting at once, so a later onStart reads the new value.
				settings.edit().putBoolean("sounds", false).commit();
			} else {
				SoundManager.getInstance().setSoundsOn();
				but.setImageResource(R.drawable.button_sounds_on);
				SoundManager.getInstance().playSound(1, 1, 0.5f);
				SoundManager.getInstance().playMusic(1);
				settings.edit().putBoolean("sounds", true).commit();
			}
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		toIntent = false;
		// When no setting has been saved yet, sound is on. Both states set the button image, since
		// the setting may have changed on another screen.
		if (settings.getBoolean("sounds", true)) {
			SoundManager.getInstance().setSoundsOn();
			SoundManager.getInstance().playMusic(1);
			((ImageButton) findViewById(R.id.butSounds))
					.setImageResource(R.drawable.button_sounds_on);
		} else {
			SoundManager.getInstance().setSoundsOff();
			((ImageButton) findViewById(R.id.butSounds))
					.setImageResource(R.drawable.button_sounds_off);
		}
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
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!toIntent) {
			SoundManager.getInstance().stopMusic();
		}
	}

	@Override
	protected void onDestroy() {
		// The SDK's float is dismissed before super.onDestroy, while the activity still exists.
		AdSdk.dismissFloat(this);
		super.onDestroy();
	}

}
