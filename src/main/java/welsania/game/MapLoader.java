package welsania.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MapLoader {
	private MapObjectBuilder builder;
	private Activity activity;

	/**
	 * Create a new MapLoader.
	 */
	public MapLoader(Activity activity) {
		this.activity = activity;
		builder = new MapObjectBuilder();
	}

	/**
	 * Delete saved map at given level and return the map from xml.
	 * 
	 * @return the MapObject array read from xml
	 */
	public MapObject[][] resetTo(int level, int map) {
		// The saved file name level_map matches saveMap and loadMap, so deleting it makes the next
		// load fall back to the xml.
		activity.deleteFile(level + "_" + map);
		return build(parseFromXml(level, map, false));
	}

	public int[][] getSolution(int level, int map) {
		return parseFromXml(level, map, true);
	}

	/**
	 * Create MapObjects for ids and return them.
	 * 
	 * @return an array of MapObjects that represent the level
	 */
	private MapObject[][] build(int[][] map) {
		MapObject[][] objMap = new MapObject[GameMap.WIDTH][GameMap.HEIGHT];

		for (int y = 0; y < GameMap.HEIGHT; y++)
			for (int x = 0; x < GameMap.WIDTH; x++)
				objMap[x][y] = builder.create(map[x][y]);

		return objMap;
	}

	/**
	 * Save wanted level to file with format 'level_map'.
	 */
	public void saveMap(MapObject[][] map, int level, int mapnum) {
		String filename = level + "_" + mapnum;
		try (FileOutputStream fos = activity.openFileOutput(filename,
					Context.MODE_PRIVATE);
				OutputStreamWriter writer = new OutputStreamWriter(fos)) {
			// Each id is written as a single char in row-major order. loadMap reads back in the
			// same order, so the two loops must stay in step.
			for (int y = 0; y < GameMap.HEIGHT; y++)
				for (int x = 0; x < GameMap.WIDTH; x++)
					writer.write(map[x][y].getId());
		} catch (Exception e) {
			Log.w("Flight", "SaveloadManager: save failed: " + e);
			// A cut-off file would load as a board of flat blocks; without it the xml map loads.
			activity.deleteFile(filename);
		}
	}

	/**
	 * Load saved level from file. If the file can't be read, the wanted level
	 * is parsed from linked xml-file.
	 * 
	 * @return an array of MapObjects loaded from file or xml
	 */
	public MapObject[][] loadMap(int level, int mapnum) {
		int[][] intMap;
		String filename = level + "_" + mapnum;
		try (FileInputStream fis = activity.openFileInput(filename);
				InputStreamReader reader = new InputStreamReader(fis)) {
			intMap = new int[GameMap.WIDTH][GameMap.HEIGHT];
			for (int y = 0; y < GameMap.HEIGHT; y++)
				for (int x = 0; x < GameMap.WIDTH; x++)
					intMap[x][y] = reader.read();
		} catch (Exception e) {
			intMap = parseFromXml(level, mapnum, false);
		}
		return build(intMap);
	}

	/**
	 * Search for the desired xml file and parse the contents of the init or
	 * solution layer.
	 * 
	 * @return an array of tile ids to create MapObjects from.
	 */
	private int[][] parseFromXml(int level, int map, boolean solution) {
		int[][] intMap = new int[GameMap.WIDTH][GameMap.HEIGHT];
		String name = "map_" + level + "_" + map;
		Resources res = activity.getResources();
		// getIdentifier returns 0 when no such resource exists.
		int id = res.getIdentifier(name, "xml", "welsania.gen");
		XmlResourceParser parser = res.getXml(id);
		try {
			int x = 0;
			int y = 0;
			boolean saveData = false;
			int eventType = parser.getEventType();
			while (eventType != XmlResourceParser.END_DOCUMENT) {
				if (eventType == XmlResourceParser.START_TAG) {
					// Tiles fill the grid row by row. Parsing returns as soon as WIDTH*HEIGHT
					// tiles have been read from the chosen layer; gid defaults to 0 when the
					// attribute is absent.
					if (saveData == true && parser.getName().equals("tile")) {
						int value = parser.getAttributeIntValue(null, "gid", 0);
						intMap[x][y] = value;
						if (++x == GameMap.WIDTH) {
							x = 0;
							y++;
							if (y == GameMap.HEIGHT)
								return intMap;
						}
					} else if (parser.getName().equals("layer")) {
						// Select the right (init or solution) layer by its name
						if (solution == true
								&& parser
										.getAttributeValue(null, "name")
										.equals("Solution"))
							saveData = true;
						else if (!solution
								&& parser.getAttributeValue(null, "name")
										.equals("Init"))
							saveData = true;
						else
							saveData = false;
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			Log.w("Sampo Lock", "MapLoader: XML-Parsing error: "
					+ e.getMessage());
			// A parse error ends the process rather than returning a partial map.
			System.exit(0);
		} finally {
			parser.close();
		}
		return intMap;
	}
}
