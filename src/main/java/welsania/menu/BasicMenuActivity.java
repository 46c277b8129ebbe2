/*
 * Shows the twenty levels of the basic mode as buttons, unlocks them from the saved progress, and
 * starts the game on the chosen one. onCreate builds the reusable game intent and opens the "save"
 * preferences. onStart needs those preferences to read the "basic" count before it sets each
 * button's listener, image and label. onClick turns a button id into a mapId extra and starts the
 * game with the progress and level 1. The toIntent flag is set whenever the screen is left through
 * a menu action and cleared in onStart and onResume; it tells onPause and onStop whether to pause
 * or stop the shared menu music.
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

public class BasicMenuActivity extends Activity implements View.OnClickListener{    
    /**
     * Created once and reused for every launch, so each click overwrites the extras that an
     * earlier click put there.
     */
    private Intent toGame;
    private boolean toIntent;	// On liberera ou non nos ressources selon cette variable.
    private SharedPreferences save;
    /**
     * Value of the "basic" key, 0 when absent; level k counts as cleared when this is at least k,
     * and the value is sent to the game as "progress".
     */
    private int basicProg;
    
    /**
     * Instancie l'activité du menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basicmenu);
        
        // On prépare l'intent vers l'activité du jeu.
        this.toGame = new Intent(this, GameActivity.class);
        
        // Only the back button is wired here; level buttons get their listeners in onStart, and
        // only up to the next level to play.
        findViewById(R.id.butBackFromBasic).setOnClickListener(this);
        toIntent = false;
        
        // Same preferences file and "basic" key that LevelsMenuActivity reads to unlock the next
        // mode; onStart reads it, so this must run first.
        this.save = getSharedPreferences("save", MODE_PRIVATE);
	}
    
    /**
     * Le menu reprend alors on check la progression du joueur pour activer ou non les niveaux.
     */
    @Override
    public void onStart() {
    	super.onStart();
        // Cleared on each return to the screen, so a later pause that does not come from a menu
        // action will pause the music.
        toIntent = false;

		// On lance la musique si elle n'était pas jouée.
	    SoundManager.getInstance().playMusic(1);
        
        // On detecte jusqu'à quel niveau le joueur est arrivé.
        this.basicProg = save.getInt("basic", 0);
        
        // Et on met à jour le menu : on active le niveau suivant la progression
        // ainsi que tous les niveaux précédents, du plus haut au plus bas.
		ImageButton but;
		TextView tv;
		// The entry case is the next level to play, and every case falls through down to level 1
		// because none breaks. Each visited button gets a listener and shows the plain image with
		// its number when cleared, else the key image. Example: basicProg 3 enters case 3, so
		// button 4 becomes clickable with a key, buttons 3 to 1 show 3, 2 and 1, and buttons 5 to
		// 20 get no listener here. Progress of 19 or more, and any negative value, land in default
		// and visit all twenty.
		switch(basicProg) {
		default:	// Niveau 20
			but = (ImageButton)findViewById(R.id.butBasic20);
			but.setOnClickListener(this);
			// With progress 19 only this branch shows the key, so level 20 is playable but not yet
			// cleared.
			if(basicProg > 19) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic20);
				tv.setText("20");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 18:	// Niveau 19
			but = (ImageButton)findViewById(R.id.butBasic19);
			but.setOnClickListener(this);
			if(basicProg > 18) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic19);
				tv.setText("19");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 17:	// Niveau 18
			but = (ImageButton)findViewById(R.id.butBasic18);
			but.setOnClickListener(this);
			if(basicProg > 17) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic18);
				tv.setText("18");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 16:	// Niveau 17
			but = (ImageButton)findViewById(R.id.butBasic17);
			but.setOnClickListener(this);
			if(basicProg > 16) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic17);
				tv.setText("17");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 15:	// Niveau 16
			but = (ImageButton)findViewById(R.id.butBasic16);
			but.setOnClickListener(this);
			if(basicProg > 15) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic16);
				tv.setText("16");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 14:	// Niveau 15
			but = (ImageButton)findViewById(R.id.butBasic15);
			but.setOnClickListener(this);
			if(basicProg > 14) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic15);
				tv.setText("15");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 13:	// Niveau 14
			but = (ImageButton)findViewById(R.id.butBasic14);
			but.setOnClickListener(this);
			if(basicProg > 13) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic14);
				tv.setText("14");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 12:	// Niveau 13
			but = (ImageButton)findViewById(R.id.butBasic13);
			but.setOnClickListener(this);
			if(basicProg > 12) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic13);
				tv.setText("13");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 11:	// Niveau 12
			but = (ImageButton)findViewById(R.id.butBasic12);
			but.setOnClickListener(this);
			if(basicProg > 11) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic12);
				tv.setText("12");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 10:	// Niveau 11
			but = (ImageButton)findViewById(R.id.butBasic11);
			but.setOnClickListener(this);
			if(basicProg > 10) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic11);
				tv.setText("11");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 9:		// Niveau 10
			but = (ImageButton)findViewById(R.id.butBasic10);
			but.setOnClickListener(this);
			if(basicProg > 9) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic10);
				tv.setText("10");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 8:		// Niveau 9
			but = (ImageButton)findViewById(R.id.butBasic09);
			but.setOnClickListener(this);
			if(basicProg > 8) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic09);
				tv.setText("9");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 7:		// Niveau 8
			but = (ImageButton)findViewById(R.id.butBasic08);
			but.setOnClickListener(this);
			if(basicProg > 7) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic08);
				tv.setText("8");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 6:		// Niveau 7
			but = (ImageButton)findViewById(R.id.butBasic07);
			but.setOnClickListener(this);
			if(basicProg > 6) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic07);
				tv.setText("7");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 5:		// Niveau 6
			but = (ImageButton)findViewById(R.id.butBasic06);
			but.setOnClickListener(this);
			if(basicProg > 5) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic06);
				tv.setText("6");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 4:		// Niveau 5
			but = (ImageButton)findViewById(R.id.butBasic05);
			but.setOnClickListener(this);
			if(basicProg > 4) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic05);
				tv.setText("5");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 3:		// Niveau 4
			but = (ImageButton)findViewById(R.id.butBasic04);
			but.setOnClickListener(this);
			if(basicProg > 3) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic04);
				tv.setText("4");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 2:		// Niveau 3
			but = (ImageButton)findViewById(R.id.butBasic03);
			but.setOnClickListener(this);
			if(basicProg > 2) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic03);
				tv.setText("3");
			} else
				but.setImageResource(R.drawable.button_level_key);
		case 1:		// Niveau 2
			but = (ImageButton)findViewById(R.id.butBasic02);
			but.setOnClickListener(this);
			if(basicProg > 1) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic02);
				tv.setText("2");
			} else
				but.setImageResource(R.drawable.button_level_key);
		// Reached on every path, so level 1 always gets a listener; with progress 0 it is the only
		// clickable button and shows the key.
		case 0:		// Niveau 1, toujours accessible.
			but = (ImageButton)findViewById(R.id.butBasic01);
			but.setOnClickListener(this);
			if(basicProg > 0) {
				but.setImageResource(R.drawable.button_level);
				tv = (TextView)findViewById(R.id.textBasic01);
				tv.setText("1");
			} else
				but.setImageResource(R.drawable.button_level_key);
		}
    }
    
    /**
     * Méthode appelée quand l'un des ImageButtons de la map est cliqué.<br />
     * On transmet le niveau de base à l'activité du jeu.
     */
	@Override
	public void onClick(View v) {
		// On joue le son du clic.
		SoundManager.getInstance().playSound(1, 1, 0.5f);
		
		// Back only closes this screen, and the flag is set first so that onPause and onStop leave
		// the music running.
		if(v.getId() == R.id.butBackFromBasic) {
			toIntent = true;
			finish();
		} else {
			// Les données qu'on transmet au jeu dépendent du bouton pressé.
			switch(v.getId()) {
			// Button ids map one to one onto mapId 1 to 20; an id not listed here leaves the mapId
			// from the previous click in the reused intent.
			case R.id.butBasic01:
				toGame.putExtra("mapId", 1);
				break;
			case R.id.butBasic02:
				toGame.putExtra("mapId", 2);
				break;
			case R.id.butBasic03:
				toGame.putExtra("mapId", 3);
				break;
			case R.id.butBasic04:
				toGame.putExtra("mapId", 4);
				break;
			case R.id.butBasic05:
				toGame.putExtra("mapId", 5);
				break;
			case R.id.butBasic06:
				toGame.putExtra("mapId", 6);
				break;
			case R.id.butBasic07:
				toGame.putExtra("mapId", 7);
				break;
			case R.id.butBasic08:
				toGame.putExtra("mapId", 8);
				break;
			case R.id.butBasic09:
				toGame.putExtra("mapId", 9);
				break;
			case R.id.butBasic10:
				toGame.putExtra("mapId", 10);
				break;
			case R.id.butBasic11:
				toGame.putExtra("mapId", 11);
				break;
			case R.id.butBasic12:
				toGame.putExtra("mapId", 12);
				break;
			case R.id.butBasic13:
				toGame.putExtra("mapId", 13);
				break;
			case R.id.butBasic14:
				toGame.putExtra("mapId", 14);
				break;
			case R.id.butBasic15:
				toGame.putExtra("mapId", 15);
				break;
			case R.id.butBasic16:
				toGame.putExtra("mapId", 16);
				break;
			case R.id.butBasic17:
				toGame.putExtra("mapId", 17);
				break;
			case R.id.butBasic18:
				toGame.putExtra("mapId", 18);
				break;
			case R.id.butBasic19:
				toGame.putExtra("mapId", 19);
				break;
			case R.id.butBasic20:
				toGame.putExtra("mapId", 20);
				break;
			}
	
			// On transmet le progrès du joueur au jeu.
			toGame.putExtra("progress", basicProg);
			// On transmet le numero du niveau aussi.
			toGame.putExtra("level", 1);

			// Set before startActivity so that the onPause and onStop this launch triggers leave
			// the music playing.
			toIntent = true;    	
			// On commence l'activité de la map.
			startActivity(toGame);
		}
	}
    
    /**
     * On traite l'appui de la touche retour.
     */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back flags the exit, not its key repeats; the call to super then
		// lets the default back handling run.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
	    	toIntent = true;

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * On reprend la musique du menu dans le cas où cela a été nécessaire.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Reset here as well as in onStart, because coming back from a pause alone does not go
		// through onStart.
		toIntent = false;
		// Undoes the pauseMusic from onPause when the screen was left without a menu action.
		SoundManager.getInstance().resumeMusic();
	}

	/**
	 * On met la musique en pause si l'on ne change pas d'activité.
	 */
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// With the flag unset, for example when something outside these menus covers the screen,
    	// the music is only paused so that onResume can continue it.
    	if(!toIntent)
    		SoundManager.getInstance().pauseMusic();
    }
    
    /**
     * On libère la musique le cas échéant.
     */
    @Override
    protected void onStop() {
    	super.onStop();
    	
    	// Stopping is skipped when leaving through a button or the back key, so only a stop that
    	// did not come from a menu action stops the music.
    	if(!toIntent)
    		SoundManager.getInstance().stopMusic();
    }
}
