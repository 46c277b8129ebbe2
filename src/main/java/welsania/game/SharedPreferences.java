package welsania.game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;

public class SharedPreferences {
	
	private HashMap<String, String> data;
	
	private Activity activity;
	
	/**
	 * needLoad starts true so the first loadBuffer reads the file; needSave stays false until a
	 * value actually changes.
	 */
	private boolean needSave, needLoad;
	
	private static final String FILE_NAME = "save";
	
	private static SharedPreferences instance;
	
	private SharedPreferences() {
		data = new HashMap<String, String>();
		
		needSave = false;
		needLoad = true;
	}
	
	/**
	 * Inite the tool before using 
	 * @param activity The activity from which the load and save operations are called
	 */
	public void init(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Lazily created and not synchronized, so it should only be reached from one thread.
	 */
	public static SharedPreferences getInstance() {
		if (instance == null)
			instance = new SharedPreferences();
		
		return instance;
	}
	
	/**
	 * This method writes the information saved before to a file. The inited activity is used for this operation
	 */
	private void save() {
		try (FileOutputStream fos = activity.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
    			OutputStreamWriter out = new OutputStreamWriter(fos)) {
    		// Format is key,value; per entry, so keys containing ',' or ';' and values containing
    		// ';' will not read back intact.
    		for (String key : data.keySet()) {
    			out.write(key + "," + data.get(key) + ";");
    		} 
    	} catch (Exception e) { 
    		Log.w("Sampo Lock", "SharedPreferences: save failed: " + e);
    		// Left to be written again by the next saveBuffer
    		needSave = true;
    	}
	}
	/**
	 * This method reads the information from a file into the buffer. The inited activity is used for this operation
	 */
	private void load() {
		// Replaces the buffer before reading, so a missing or unreadable file leaves it empty,
		// not stale.
		data = new HashMap<String, String>();
		try (FileInputStream in = activity.openFileInput(FILE_NAME);
        		InputStreamReader reader = new InputStreamReader(in)) {
        	StringBuffer key = new StringBuffer(""),
        				 value = new StringBuffer(""),
        				 current = key;
        	
        	char c;
        	int code;
        	while (true) {
        		code = reader.read();
        		if (code == -1) break;
        		c = (char)code;
        		
        		// Every ',' switches to the value, so a value containing ',' loses that character
        		// but keeps the rest.
        		if (c == ',') {
        			current = value;
        		} else if (c == ';') {
        			// A trailing entry without ';' is dropped.
        			data.put(key.toString(), value.toString());
        			current = key = new StringBuffer("");
        			value = new StringBuffer("");
        		} else 
        			current.append(c);
        	}
    	} catch (Exception e) {
    		Log.w("Sampo Lock", "SharedPreferences: load failed: " + e);
    	}
	}
	
	/**
	 * This method is to be used to save the information from buffer to file
	 */
	public void saveBuffer() {
		if (activity != null) {
			// Writes only when saveToBuffer changed something since the last save that worked.
			if (needSave) {
				needSave = false;
				save();
			}
		} else Log.w("Sampo Lock", "SharedPreferences: not inited before use");
	}
	
	/**
	 * This method stores the given data in the buffer. It may be later saved to file 
	 * @param key The key of adding association   
	 * @param value The value of adding association
	 */
	public void saveToBuffer(String key, String value) {
		if (activity != null) {
			// Null keys are ignored; an equal value does not mark the buffer dirty.
			if (key != null && 
				(data.get(key) == null || !data.get(key).equals(value))) {
				data.put(key, value);
				needSave = true;
			}
		} else Log.w("Sampo Lock", "SharedPreferences: not inited before use");
	}
	
	/**
	 * This method loads all the information from file into the buffer, only the first time it is called
	 */
	public void loadBuffer() {
		if (activity != null) {
			if (needLoad) {
				load();
				needLoad = false;
			}
		} else Log.w("Sampo Lock", "SharedPreferences: not inited before use");
	}
	
	/**
	 * This method is to get the information from the buffer by the given key  
	 * @param key The key of loading association  
	 * @return The value of loaded association (if exists) or the empty string otherwise
	 */
	public String loadFromBuffer(String key) {
		if (activity != null) {
			if (key != null) {
				// A missing key and an uninitialised tool both yield "", so callers cannot tell
				// them apart.
				return data.get(key) != null ? data.get(key) : "";
			}
		} else Log.w("Sampo Lock", "SharedPreferences: not inited before use");
		return "";
	}
}
