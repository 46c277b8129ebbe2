package welsania.game;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Loads the sound configuration and the sounds into a SoundPool.
 */
public class SoundLoader {
	
	/** Instance of this class */
	private static SoundLoader instance;
	
	/** Application context */
	private Context context;
	
	/** The loaded sounds */
	private SoundPool soundPool;
	
	/** 
	 * Maps sound ids to resource ids; after loadSounds() to SoundPool ids,
	 * which must be used for playing 
	 */
	private HashMap<Integer, Integer> soundMap;	

	/** 
	 * Maps music ids to resource ids of available music
	 */
	private HashMap<Integer, Integer> musicMap;
	
	/** 
	 * Name of the package used to look up resource ids of the raw files 
	 */
	private final String packageName = "welsania.gen";
	
	/* Flags */
	private boolean soundsLoaded;
	/**
	 * Guards loadSounds(); it is set only after the whole config parsed without error.
	 */
	private boolean configLoaded = false;
	
	/* Number of SoundPool streams, read from the XML config */
	private int channels = 1;
	
	/** Creates a new SoundLoader instance */
	private SoundLoader(){}
	
	/**
	 * Gives a current or new SoundLoader instance.
	 * @return SoundLoader object
	 */
	public static SoundLoader getInstance(){
		// Lazy creation with no lock, so getInstance() is meant to be called from one thread only.
		if (instance == null){
			instance = new SoundLoader();}
		return instance;
	}
	
	/**
	 * Passes an application context to the soundloader.
	 * It must not be null.
	 * @param c - activity context
	 */
	public void init(Context c) {
		this.context = c;}
	
	/**
	 * Loads source ids of known music and sound files.
	 * New sources must be declared within an XML config file.
	 * 
	 * @param parser - XmlResourceParser of the config file
	 * @param r - Resources from application context
	 * 
	 * @see SoundLoader.packageName
	 */
	public void loadConfig(XmlResourceParser parser, Resources r) {
		int eventType;
		musicMap = new HashMap<Integer, Integer>();
		soundMap = new HashMap<Integer, Integer>();

		try{
			// Walks every event of the pull parser; only start tags are read, so element nesting
			// and order are ignored.
			eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT){
				
				if (eventType == XmlPullParser.START_TAG){
					if (parser.getName().equals("soundconfig")){
						// A soundconfig tag without a numeric channels attribute throws here and
						// ends the app below.
						this.channels = Integer.parseInt(parser.getAttributeValue(null, "channels"));
					}else if (parser.getName().equals("sound")){
						int id;
						try{
							id = Integer.parseInt(parser.getAttributeValue(null, "id"));
						} catch (Exception e){
							throw new Exception("<sound> attribute id can't be parsed as integer");
						}
						String src = parser.getAttributeValue(null, "src");
					
						// validity check of id
						if (id == 0){
							throw new Exception("<sound> invalid attribute id");
						}
						// check of src
						if (src == null || src.equals("")){
							throw new Exception("<sound> invalid attribute src");
						}				
						// save id & resource id of src in the map
						int resId = r.getIdentifier(src.split("\\.")[0], "raw", this.packageName);
						if (resId == 0){
							throw new Exception("<sound> attribute src names no raw resource");
						}
						soundMap.put(id, resId);
					}else if (parser.getName().equals("music")){
						int id;
						try{
							id = Integer.parseInt(parser.getAttributeValue(null, "id"));
						} catch (Exception e){
							throw new Exception("<musicId> attribute id can't be parsed as integer");
						}
						String src = parser.getAttributeValue(null, "src");
					
						// validity check of id
						if (id == 0){
							throw new Exception("<musicId> invalid attribute id");
						}
						// check of src
						if (src == null || src.equals("")){
							throw new Exception("<musicId> invalid attribute src");
						}				
						// save id & resource id of src in the map
						int resId = r.getIdentifier(src.split("\\.")[0], "raw", this.packageName);
						if (resId == 0){
							throw new Exception("<musicId> attribute src names no raw resource");
						}
						musicMap.put(id, resId);
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e){
			if (e.getMessage() != null){
				Log.w("Sampo Lock", "SoundLoader: XML-Parsing error: " + e.getMessage());				
			} else{
				Log.w("Sampo Lock", "SoundLoader: XML-Parsing error: ");
			}
			System.exit(0);
		}
		configLoaded = true;
	}
	
	/**
	 * Loads all known sounds from the raw resources into a Soundpool,
	 * which is accessible via getSoundPool() method
	 */
	public void loadSounds(){
		if (this.context != null){
			if (configLoaded){
				
				// Sound ids are remapped to SoundPool stream ids in a new map, and soundMap is
				// replaced only after every load has been issued.
				HashMap<Integer, Integer> poolIds = new HashMap<Integer, Integer>();
				int lastPoolId = 0;
				
				soundPool = new SoundPool(channels, AudioManager.STREAM_MUSIC, 0);
				Iterator<Integer> iter = soundMap.keySet().iterator();
				while(iter.hasNext()){
					Integer key = iter.next();
					lastPoolId = soundPool.load(context, soundMap.get(key), 1);
					poolIds.put(key, lastPoolId);
				}
				soundMap = poolIds;
				// check, if soundPool is loaded
				// soundPool.play returns 0, if the sound is not ready, and for good if there is none
				// or it failed to load, so the wait ends after about nine seconds
				int waits = 200;
				while (lastPoolId != 0 && waits-- > 0 && soundPool.play(lastPoolId, 0, 0, 1, 0, 1) == 0){
					// An interrupt is swallowed, and polling continues.
					try{
						Thread.sleep(45);
					}catch(InterruptedException e){}
				}
				this.soundsLoaded = true;
			}else{
				Log.w("Sampo Lock", "SoundManager.loadSounds(): config is not loaded");
			}
		}else{
			Log.w("Sampo Lock", "SoundManager.loadSounds(): context is not declared");
		}
	}
	
	/**
	 * Checks, if the SoundPool is loaded.
	 * This method should be called after loadSounds() method. 
	 * @return boolean - true - if sounds are loaded, false - if not
	 */
	public boolean isReady(){
		// Stays false until loadSounds() has returned successfully after init().
		return (this.context != null && this.soundsLoaded == true);
	}

	/**
	 * Gives the loaded SoundPool
	 * @return SoundPool should be loaded
	 */
	public SoundPool getSoundPool() {return soundPool;}

	/**
	 * @return HashMap<Integer, Integer> - Map of loaded sounds; 
	 */
	public HashMap<Integer, Integer> getSoundMap() {return soundMap;}
	
	/**
	 * @return HashMap<Integer, Integer> - All known music
	 */
	public HashMap<Integer, Integer> getMusicMap() {return musicMap;}

	/**
	 * @return application context
	 */
	public Context getContext() {return context;}

}
