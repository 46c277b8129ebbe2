package welsania.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import welsania.game.SoundManager;
import welsania.gen.R;

/**
 * Mode-selection menu. The second and third buttons get a listener only once the previous mode
 * reaches progress 20, and the unlocked but unfinished mode shows the key image.
 */
public class LevelsMenuActivity extends Activity implements View.OnClickListener{    
	private Intent toBasic;
	private Intent toAdvanced;
	private Intent toMad;
	private boolean toIntent;	// On liberera ou non nos ressources selon cette variable.
	private SharedPreferences save;
	
	/**
     * Instancie l'activité du menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelmenu);
        
        // On prépare les intents et les listeners du menu.
        toBasic = new Intent(this, BasicMenuActivity.class);
        toAdvanced = new Intent(this, AdvancedMenuActivity.class);
        toMad = new Intent(this, MadMenuActivity.class);
        
        // Only the first mode and the back button are clickable from creation. The cases for
        // butLevels2 and butLevels3 in onClick can only be reached after onStart unlocks them.
        findViewById(R.id.butLevels1).setOnClickListener(this);
        findViewById(R.id.butBackFromLevels).setOnClickListener(this);
        
        // Par défaut, le premier bouton porte la clé.
	    ((ImageButton)findViewById(R.id.butLevels1)).setImageResource(R.drawable.button_levels_key);
	    
        this.toIntent = false;
        this.save = getSharedPreferences("save", MODE_PRIVATE);
	}
    
    /**
     * Listener sur les cliques des boutons.
     */
	@Override
	public void onClick(View v) {
		SoundManager.getInstance().playSound(1, 1, 0.5f);
		
		// On traite le clique en fonction du bouton pressé.
		switch(v.getId()) {
		case R.id.butLevels1:
			toIntent = true;
			startActivity(toBasic);
			break;
		case R.id.butLevels2:
			toIntent = true;
			startActivity(toAdvanced);
			break;
		case R.id.butLevels3:
			toIntent = true;
			startActivity(toMad);
			break;
		case R.id.butBackFromLevels:
			toIntent = true;
			finish();
		}
	}
	
	/**
	 * On traite l'appui de la touche retour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	toIntent = true;
	    }
		return super.onKeyDown(keyCode, event);
	}
	
	/**
     * Déclenche la musique de fond.
     */
    @Override
    protected void onStart() {
    	super.onStart();
    	toIntent = false;
    	
    	 // On lance la musique si elle n'était pas jouée.
	    SoundManager.getInstance().playMusic(1);
	    
	    // Si le premier mode de jeu est terminé, on met à jour son bouton et on traite le deuxième.
	    if(save.getInt("basic", 0) >= 20) {
	    	((ImageButton)findViewById(R.id.butLevels1)).setImageResource(R.drawable.button_levels_1);
	    	findViewById(R.id.butLevels2).setOnClickListener(this);
			
	    	// Idem pour le bouton suivant.
	    	if(save.getInt("advanced", 0) >= 20) {
	    	    ((ImageButton)findViewById(R.id.butLevels2)).setImageResource(R.drawable.button_levels_2);
	    	    findViewById(R.id.butLevels3).setOnClickListener(this);
	    		
	    	    // Idem pour le bouton suivant.
                if(save.getInt("mad", 0) >= 20) {
                    ((ImageButton)findViewById(R.id.butLevels3)).setImageResource(R.drawable.button_levels_3);
                } else {
                	// The key image marks the mode that is open but not yet finished.
                	ImageButton but = (ImageButton)findViewById(R.id.butLevels3);
        		    but.setImageResource(R.drawable.button_levels_key);
	            }
	    	} else {
	    		ImageButton but = (ImageButton)findViewById(R.id.butLevels2);
	    		but.setImageResource(R.drawable.button_levels_key);
	    	}
	    }
    }
    
    /**
	 * On reprend la musique du menu dans le cas où cela a été nécessaire.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.toIntent = false;
		
		SoundManager.getInstance().resumeMusic();
	}

	/**
	 * On met la musique en pause si l'on ne change pas d'activité.
	 */
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// When a submenu is opened or the screen is finished, the flag is true, and the shared
    	// music keeps playing.
    	if(!toIntent)
    		SoundManager.getInstance().pauseMusic();
    }
    
    /**
     * On libère la musique le cas échéant.
     */
    @Override
    protected void onStop() {
    	super.onStop();

    	// The music is stopped only when the app leaves without going through another menu screen.
    	if(!toIntent)
    		SoundManager.getInstance().stopMusic();
    }
}
