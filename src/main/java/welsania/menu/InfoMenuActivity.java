package welsania.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import welsania.game.SoundManager;
import welsania.gen.R;

/**
 * Information screen with only a back button. Its music handling is the same as the other menus.
 */
public class InfoMenuActivity extends Activity implements View.OnClickListener {
	private boolean toIntent;	// On liberera ou non nos ressources selon cette variable.
	
	/**
	 * Instancie cette activité et met un listener sur le bouton retour.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.infomenu);
        
        findViewById(R.id.butBackFromInfo).setOnClickListener(this);
        toIntent = false;
	}

	/**
	 * Méthode appelée quand l'un des ImageButtons du menu info est cliqué.
	 * Sachant qu'il n'y a que le bouton retour dispo, c'est facile.
	 */
	@Override
	public void onClick(View v) {
		// On joue le son du clic.
		SoundManager.getInstance().playSound(1, 1, 0.5f);

		// Every click is treated as the back button, because it is the only view with a listener.
		toIntent = true;
		finish();
	}
	
	/**
     * On traite l'appui de la touche retour.
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first press sets the flag. The default handling then closes the activity
	    // without stopping the menu music.
	    if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	toIntent = true;
	    }
	    
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Déclenche le son de fond.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		toIntent = false;

		// On lance la musique si elle n'était pas jouée.
	    SoundManager.getInstance().playMusic(1);
	}

	/**
	 * On reprend la musique du menu dans le cas où cela a été nécessaire.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		toIntent = false;
		
		SoundManager.getInstance().resumeMusic();
	}

	/**
	 * On met la musique en pause si l'on ne change pas d'activité.
	 */
    @Override
    protected void onPause() {
    	super.onPause();
    	// The music is paused only when no screen change was announced, for example when the app
    	// goes to the background.
    	if(!toIntent)
    		SoundManager.getInstance().pauseMusic();
    }
    
    /**
     * On libère la musique le cas échéant.
     */
    @Override
    protected void onStop() {
    	super.onStop();
    	
    	if(!toIntent)
    		SoundManager.getInstance().stopMusic();
    }
}
