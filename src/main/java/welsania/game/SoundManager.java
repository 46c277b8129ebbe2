package welsania.game;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class SoundManager implements
		MediaPlayer.OnCompletionListener {

	// Singleton instance
	private static SoundManager manager;
	/**
	 * Use the static getInstance method, to obtain
	 * a SoundManager instance.
	 * 
	 * @return A new or a pre-built SoundManager object
	 */
	public static SoundManager getInstance() {
		// Not synchronized, so first use is expected from one thread.
		if (manager == null) {
			manager = new SoundManager();
		}
		return manager;
	}



	// SoundPool object for sounds
	private static SoundPool soundPool;
	// Hashmap mapping the caller's sound ids to the ids of the loaded SoundPool samples
	private static HashMap<Integer, Integer> soundMap;
	// Hashmap containing the ids for music resources, the id value is designated by the caller
	private static HashMap<Integer, Integer> musicMap;
	// MediaPlayer object for music
	private static MediaPlayer musicPlayer;
	// ArrayList for keeping track of playing sounds (for purposes of pausing and stopping sounds)
	private static ArrayList<Integer> streams;
	// Context instance
	private static Context context;
	// Toggle for sound and music system
	private static boolean soundsOn;
	// int for keeping track of which music is playing, 0 if none
	private static int musicPlaying;
	
	/**
	 * It is a private constructor, because of the singleton application
	 * of SoundManager. Exits the application if the SoundLoader is not ready.
	 */
	private SoundManager() {
		SoundLoader loader = SoundLoader.getInstance();
		if (loader == null) {
			Log.w("Flight", "SoundManager(): SoundLoader is null");
			// The manager cannot work without the loader's pool and maps, so construction ends the
			// process instead of leaving those fields null.
			System.exit(0);
		}	else if (!loader.isReady()) {
			Log.w("Flight", "SoundManager(): SoundLoader not inited or loaded");
			System.exit(0);
		}
		soundPool	=	loader.getSoundPool();
		soundMap		=	loader.getSoundMap();
		musicMap		=	loader.getMusicMap();
		context		=	loader.getContext();
		streams		=	new ArrayList<Integer>();
		// Set initial values
		musicPlaying = 0;
		soundsOn = true;
	}

	/**
	 * Plays the sound mapped to the given id
	 * @param sound the id, which is mapped to a loaded sound
	 * @param rate the playback rate
	 * @param volume the volume for both channels
	 */
	public void playSound(int sound, float rate, float volume) {
		// Check that we want to play sounds
		if ( !soundsOn ) return;
		// Only play ids that have a loaded sound
		if ( soundMap.get(sound) != null ) {
			// SoundPool returns an id for the sound played, the id can be used
			// to do other operations for the playing sound
			streams.add( soundPool.play( soundMap.get(sound), volume, volume, 1, 0, rate ) );
		}
	}

	/**
	 * Plays music from an id resource, which is mapped by the caller (see example below).
	 * 
	 * Example:
	 * 		private static final int XYZ = 20;
	 * 		playMusic( XYZ );
	 * 
	 * @param name	the int, which is mapped by caller to a music resource
	 */

	public void playMusic( int name ) {
		if ( !soundsOn ) return;
		// Check that we have the mapped int in an id we have been given
		if ( musicMap.get(name) != null ) {

			// If music is already playing and a different song is wanted,
			// release the current player and start the new song
			if ( musicPlayer != null ) {
				// Equal ids leave the current player running, so calling again with the playing
				// song does not restart it; musicPlaying is 0 when nothing plays, so 0 should not
				// be used as a music id.
				if ( musicPlaying != name ) {
					musicPlaying = name;
					// The old player is released before create(), so if create() returns null the
					// field stays null and the next call takes the else branch instead of touching
					// a released player.
					musicPlayer.release();
					musicPlayer = MediaPlayer.create( context, musicMap.get(name) );

					if ( musicPlayer != null ) {
						// The listener is the singleton stored in manager, so this instance must
						// have been built through getInstance() first.
						musicPlayer.setOnCompletionListener( manager );
						musicPlayer.setLooping( true );
						musicPlayer.start();
					}
				}
			} else {
				musicPlaying = name;
				musicPlayer = MediaPlayer.create( context, musicMap.get(name) );

				if ( musicPlayer != null ) {
					musicPlayer.setOnCompletionListener( manager );
					musicPlayer.setLooping( true );
					musicPlayer.start();
				}
			}
		}
	}

	/**
	 * Calls the pause method of SoundPool for all sounds in the streams ArrayList
	 */
	public void pauseSounds() {
		for ( Integer x : streams ) {
			soundPool.pause( x );
		}
	}

	/**
	 * Calls the pause method of MediaPlayer for the music being played
	 */
	public void pauseMusic() {
			if ( musicPlayer != null ) {
				// Pausing a player in the wrong state can throw; the error is swallowed so a pause
				// request never breaks the caller.
				try {
					musicPlayer.pause();
				} catch ( Exception ex ) {
				}
			}
	}

	/**
	 * Calls the resume method of SoundPool for sounds in the streams ArrayList
	 */
	public void resumeSounds() {
		if ( !soundsOn ) return;
		for ( Integer x : streams ) {
			soundPool.resume( x );
		}
	}

	/**
	 * Calls the resume (start) method of MediaPlayer for the music playing
	 */
	public void resumeMusic() {
		if ( !soundsOn ) return;
		if ( musicPlayer != null ) {
			try {
				musicPlayer.start();
			} catch ( Exception ex ) {
			}
		}
	}

	/**
	 * Calls the stop method of SoundPool for all sounds in the streams ArrayList
	 */
	public void stopSounds() {
		for ( Integer x : streams ) {
			soundPool.stop( x );

		}
		// Stream ids are dropped only here and in clear(), so pause and resume keep acting on
		// every stream started since the last stop.
		streams.clear();
	}

	/**
	 * Calls the stop method of MediaPlayer for the music playing
	 */
	public void stopMusic() {
		if ( musicPlayer != null ) {
			try {
				musicPlayer.stop();
			} catch ( Exception ex ) {
			}
		}
		// Resetting to 0 makes the next playMusic with the same id create a fresh player instead
		// of reusing the stopped one.
		musicPlaying = 0;
	}

	/**
	 * Turns the Sound and Music system on
	 */
	public void setSoundsOn() {
		soundsOn = true;
		// Only the music is resumed here; sounds stopped by setSoundsOff are gone from streams and
		// must be played again.
		if ( musicPlayer != null ) {
			try {
				// Resumes the music playback
				musicPlayer.start();
			} catch ( Exception ex ) {
			}
		}
	}

	/**
	 * Pauses the music and stops all the sounds
	 */
	public void setSoundsOff() {
		soundsOn = false;
		// Music is paused, not stopped, so setSoundsOn can resume it from the same position.
		pauseMusic();
		stopSounds();
	}

	/**
	 * Clears the streams ArrayList
	 */
	public void clear() {
		streams.clear();
	}

	/**
	 * Releases the player when the playback of music has ended, which shouldn't theoretically happen,
	 * since the loop of the music is set to true at creation time
	 */
	@Override
	public void onCompletion( MediaPlayer mp ) {
		// The player is released but the field still points to it, so later calls reach a released
		// player and rely on the catch blocks.
		mp.release(); // Clear the old MediaPlayer object
		musicPlaying = 0;
	}

	/**
	 * Returns whether sounds are set ON or OFF
	 * 
	 * @return true, if sounds are ON, false otherwise
	 */
	public boolean isSoundsOn() {
		return soundsOn;
	}
}
