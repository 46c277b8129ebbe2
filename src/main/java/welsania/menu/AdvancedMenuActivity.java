/*
 * Shows a menu of twenty level buttons, unlocked according to the "advanced" count read from the
 * private "save" preferences, and starts GameActivity with the chosen map when one is tapped.
 * onStart reloads the count and rebuilds the buttons each time the screen becomes visible, so
 * progress saved during a game shows on return. The toIntent flag links the click, key and
 * lifecycle handlers: it is set just before leaving by a button or the back key and cleared in
 * onStart and onResume. onPause and onStop pause or stop the shared SoundManager music only while
 * it is false.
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

/**
 * A single onClick serves the back button and every level button and tells them apart by view id,
 * so any new button needs both a setOnClickListener call and a case there.
 */
public class AdvancedMenuActivity extends Activity implements View.OnClickListener{

	/** Intent allant à GameActivity */
	private Intent toGame;
	
	/** Boolean indiquant si un intent va être lancé */
	private boolean toIntent;
	
	/** Liens avec la sauvegarde */
	private SharedPreferences save;
	
	/** Niveau advanced auquel se trouve le joueur */
	private int advancedProg;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.advancedmenu);
		
		// Built once and reused on every level tap. Each tap overwrites the same extras ("mapId",
		// "progress", "level"), so the game always receives the values from the latest tap.
		toGame = new Intent(this, GameActivity.class);				
		findViewById(R.id.butBackFromAdvanced).setOnClickListener(this);
		toIntent = false;
		
		// The same preferences file onStart reads the "advanced" key from. Only a stored value is
		// read here, and nothing in this class writes it.
		save = getSharedPreferences("save", MODE_PRIVATE);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Cleared because the flag may still be true from the tap that launched the game.
		// Otherwise a later exit through the home button would leave the music running.
		toIntent = false;	
		SoundManager.getInstance().playMusic(1);
		// Read in onStart rather than onCreate, so a value stored while the game was in front is
		// picked up on return. With no stored key it is 0, so only level 1 is offered.
		advancedProg = save.getInt("advanced", 0);		
		
		ImageButton but;
		
		// Cases fall through: the buttons from level advancedProg + 1 down to 1 are activated
		switch (advancedProg) {
			// There is no case 19, so a value of 19 or any value not listed enters here and falls
			// through every case below, giving listeners to all twenty buttons.
			default:
				but = (ImageButton)findViewById(R.id.butAdvanced20);
				but.setOnClickListener(this);
				// Button 20 shows the plain level image and its number only above 19. At exactly
				// 19 it is the one button with the key image, which marks the next level to play.
				if(advancedProg > 19) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced20)).setText( "20" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			// From here on, entering at case N sets up buttons N+1 down to 1. Buttons above N+1
			// are skipped and get no listener in this pass.
			case 18:
				but = (ImageButton)findViewById(R.id.butAdvanced19);
				but.setOnClickListener(this);
				if(advancedProg > 18) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced19)).setText( "19" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 17:
				but = (ImageButton)findViewById(R.id.butAdvanced18);
				but.setOnClickListener(this);
				if(advancedProg > 17) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced18)).setText( "18" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 16:
				but = (ImageButton)findViewById(R.id.butAdvanced17);
				but.setOnClickListener(this);
				if(advancedProg > 16) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced17)).setText( "17" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 15:
				but = (ImageButton)findViewById(R.id.butAdvanced16);
				but.setOnClickListener(this);
				if(advancedProg > 15) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced16)).setText( "16" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 14:
				but = (ImageButton)findViewById(R.id.butAdvanced15);
				but.setOnClickListener(this);
				if(advancedProg > 14) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced15)).setText( "15" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 13:
				but = (ImageButton)findViewById(R.id.butAdvanced14);
				but.setOnClickListener(this);
				if(advancedProg > 13) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced14)).setText( "14" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 12:
				but = (ImageButton)findViewById(R.id.butAdvanced13);
				but.setOnClickListener(this);
				if(advancedProg > 12) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced13)).setText( "13" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 11:
				but = (ImageButton)findViewById(R.id.butAdvanced12);
				but.setOnClickListener(this);
				if(advancedProg > 11) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced12)).setText( "12" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 10:
				but = (ImageButton)findViewById(R.id.butAdvanced11);
				but.setOnClickListener(this);
				if(advancedProg > 10) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced11)).setText( "11" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 9:
				but = (ImageButton)findViewById(R.id.butAdvanced10);
				but.setOnClickListener(this);
				if(advancedProg > 9) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced10)).setText( "10" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 8:
				but = (ImageButton)findViewById(R.id.butAdvanced09);
				but.setOnClickListener(this);
				if(advancedProg > 8) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced09)).setText( "9" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 7:
				but = (ImageButton)findViewById(R.id.butAdvanced08);
				but.setOnClickListener(this);
				if(advancedProg > 7) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced08)).setText( "8" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 6:
				but = (ImageButton)findViewById(R.id.butAdvanced07);
				but.setOnClickListener(this);
				if(advancedProg > 6) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced07)).setText( "7" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 5:
				but = (ImageButton)findViewById(R.id.butAdvanced06);
				but.setOnClickListener(this);
				if(advancedProg > 5) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced06)).setText( "6" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 4:
				but = (ImageButton)findViewById(R.id.butAdvanced05);
				but.setOnClickListener(this);
				if(advancedProg > 4) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced05)).setText( "5" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 3:
				but = (ImageButton)findViewById(R.id.butAdvanced04);
				but.setOnClickListener(this);
				// Worked case with advancedProg = 3: entry at case 3 sets up button 04 here, and
				// since 3 > 3 is false it gets the key image. Buttons 03, 02 and 01 pass their
				// checks (3 > 2, 3 > 1, 3 > 0) and show the level image with their numbers.
				if(advancedProg > 3) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced04)).setText( "4" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 2:
				but = (ImageButton)findViewById(R.id.butAdvanced03);
				but.setOnClickListener(this);
				if(advancedProg > 2) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced03)).setText( "3" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 1:
				but = (ImageButton)findViewById(R.id.butAdvanced02);
				but.setOnClickListener(this);
				if(advancedProg > 1) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced02)).setText( "2" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
			case 0:
				but = (ImageButton)findViewById(R.id.butAdvanced01);
				but.setOnClickListener(this);
				// With a fresh save (0) this is the only button that gets a listener, and it keeps
				// the key image with no number.
				if(advancedProg > 0) {
					but.setImageResource(R.drawable.button_level);
					((TextView)findViewById(R.id.textAdvanced01)).setText( "1" );
				}
				else {
					but.setImageResource(R.drawable.button_level_key);
				}
		}
	}

	/**
	 * Méthode qui réagit au clic des boutons. Elle les regroupe et modifie le comportement en fonction du bouton
	 */
	public void onClick(View v) {
		// Plays for every tap, whether back or a level, before the branch below.
		SoundManager.getInstance().playSound(1, 1, 0.5f);
		if (v.getId() == R.id.butBackFromAdvanced) {
            // Set before finish so the onPause and onStop that follow leave the music playing for
            // the screen underneath.
            toIntent = true;
            finish();
        }
		else {
			switch (v.getId()) {
				// Each button maps to a 1-based map number matching the digits in its id. Only
				// these twenty ids and the back id are ever given this listener, so one case
				// always matches.
				case R.id.butAdvanced01 : toGame.putExtra("mapId", 1);
					break;
				case R.id.butAdvanced02 : toGame.putExtra("mapId", 2);
					break;
				case R.id.butAdvanced03 : toGame.putExtra("mapId", 3);
					break;
				case R.id.butAdvanced04 : toGame.putExtra("mapId", 4);
					break;
				case R.id.butAdvanced05 : toGame.putExtra("mapId", 5);
					break;
				case R.id.butAdvanced06 : toGame.putExtra("mapId", 6);
					break;
				case R.id.butAdvanced07 : toGame.putExtra("mapId", 7);
					break;
				case R.id.butAdvanced08 : toGame.putExtra("mapId", 8);
					break;
				case R.id.butAdvanced09 : toGame.putExtra("mapId", 9);
					break;
				case R.id.butAdvanced10 : toGame.putExtra("mapId", 10);
					break;
				case R.id.butAdvanced11 : toGame.putExtra("mapId", 11);
					break;
				case R.id.butAdvanced12 : toGame.putExtra("mapId", 12);
					break;
				case R.id.butAdvanced13 : toGame.putExtra("mapId", 13);
					break;
				case R.id.butAdvanced14 : toGame.putExtra("mapId", 14);
					break;
				case R.id.butAdvanced15 : toGame.putExtra("mapId", 15);
					break;
				case R.id.butAdvanced16 : toGame.putExtra("mapId", 16);
					break;
				case R.id.butAdvanced17 : toGame.putExtra("mapId", 17);
					break;
				case R.id.butAdvanced18 : toGame.putExtra("mapId", 18);
					break;
				case R.id.butAdvanced19 : toGame.putExtra("mapId", 19);
					break;
				case R.id.butAdvanced20 : toGame.putExtra("mapId", 20);
					break;
			}
			// Passes the count read in the last onStart, not a fresh read, together with the
			// constant 2 under "level".
			toGame.putExtra("progress", advancedProg);
			toGame.putExtra("level", 2);
			// Must come before startActivity. The onPause and onStop that the launch triggers
			// check this flag and would otherwise pause or stop the music the game inherits.
			toIntent = true;
			startActivity(toGame);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back key-down event, with a repeat count of 0, sets the flag. The key is
	    // still passed to super, which handles the back press itself, and the music keeps playing
	    // through the exit.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) toIntent = true;
	    return super.onKeyDown(keyCode, event);
	}
	
	protected void onResume() {
		super.onResume();
		// Clears the flag again so a pause that is not caused by a button or the back key, such as
		// leaving the app, pauses the music.
		toIntent = false;
		SoundManager.getInstance().resumeMusic();
    }

	protected void onPause() {
	    super.onPause();
	    // Runs before onStop, so for a plain exit the music is paused here and then stopped there.
	    // When the flag is set, both calls are skipped.
	    if(!toIntent) SoundManager.getInstance().pauseMusic();
	}
	
	protected void onStop() {
	    super.onStop();
	    // Stops the music only when leaving was not started from this screen, so switching to the
	    // game or going back keeps it going.
	    if(!toIntent) SoundManager.getInstance().stopMusic();
	}
}
