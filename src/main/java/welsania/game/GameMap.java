package welsania.game;

import android.app.Activity;

import java.util.ArrayList;

public class GameMap {
	public static final int WIDTH = 10;
	public static final int HEIGHT = 6;

	private MapObject[][] object;
	private ArrayList<Laser> lasers;
	private boolean objectSelected;
	private int selectedX, selectedY;
	private boolean illegalMove;
	private int illegalX, illegalY;
	private boolean showHint;
	private int[] hintFrom, hintTo;
	private boolean mapSolved;
	private MapLoader loader;
	private MapObject tempObj;

	/**
	 * Create a new game map.
	 */
	public GameMap(Activity activity) {
		lasers = new ArrayList<Laser>();
		loader = new MapLoader(activity);
		hintFrom = new int[2];
		hintTo = new int[2];
	}

	/**
	 * Save the current state of map.
	 */
	public void save(int level, int map) {
		loader.saveMap(object, level, map);
	}

	/**
	 * Reset map to original state from xml.
	 */
	public void reset(int level, int map) {
		object = loader.resetTo(level, map);
		updateLasers();
		checkMapSolved();
	}

	/**
	 * Load saved map from file. If no file exists the original map from xml is
	 * loaded.
	 */
	public void loadMap(int level, int map) {
		object = loader.loadMap(level, map);
		updateLasers();
	}

	/**
	 * Select a MapObject.
	 * 
	 * @param x
	 *            the x-position of wanted MapObject
	 * @param y
	 *            the y-position of wanted MapObject
	 * @throws Exception
	 *             if the object is not selectable
	 */
	public void selectObjectAt(int x, int y) throws Exception {
		// The bounds check runs before the array access, so an off-grid position raises the plain
		// Exception rather than an index error.
		if (x < 0 || x >= WIDTH || y < 0 || y >= HEIGHT
				|| !object[x][y].isMovable())
			throw new Exception();
		objectSelected = true;
		selectedX = x;
		selectedY = y;
		showHint = false;
	}

	/**
	 * Move a selected object to a new position. If the destination is not
	 * reachable an "illegalMove" is set.
	 * 
	 * @param x
	 *            the x-position of destination
	 * @param y
	 *            the y-position of destination
	 */
	public void moveSelectedObjectTo(int x, int y) {
		// Coordinates are not bounds-checked here; callers must pass a position inside the grid. A
		// move onto the selected cell itself is ignored and leaves illegalMove unchanged.
		if (objectSelected && (x != selectedX || y != selectedY)) {
			// Swaps the selected object with the flat object at the destination, so the grid never
			// gains or loses an object; the selection follows the moved object.
			if (object[x][y].isFlat() && isTherePathTo(x, y)) {
				tempObj = object[x][y];
				object[x][y] = object[selectedX][selectedY];
				object[selectedX][selectedY] = tempObj;
				selectedX = x;
				selectedY = y;
				illegalMove = false;
				updateLasers();
			} else {
				illegalX = x;
				illegalY = y;
				illegalMove = true;
			}
		}
	}

	/**
	 * Checks with an algorithm if there is a path from the current position of
	 * the selected object to the wanted destination.
	 * 
	 * @return true if the destination is reachable, otherwise false
	 */
	private boolean isTherePathTo(int destX, int destY) {
		// Caps the flood fill at distance 34, so a destination whose shortest flat path is longer
		// than 33 steps is reported as unreachable even if a path exists.
		int maxIterations = 35;

		// Generate empty temp array for distances from original position
		int[][] distances = new int[WIDTH][HEIGHT];

		// Direct neighbours of original position have distance 2 (1 is source)
		if (selectedX < WIDTH - 1 && object[selectedX + 1][selectedY].isFlat())
			distances[selectedX + 1][selectedY] = 2;
		if (selectedX > 0 && object[selectedX - 1][selectedY].isFlat())
			distances[selectedX - 1][selectedY] = 2;
		if (selectedY < HEIGHT - 1 && object[selectedX][selectedY + 1].isFlat())
			distances[selectedX][selectedY + 1] = 2;
		if (selectedY > 0 && object[selectedX][selectedY - 1].isFlat())
			distances[selectedX][selectedY - 1] = 2;

		// A destination that is a direct neighbour is answered without the flood fill.
		if (distances[destX][destY] == 0) {
			// Marks the source as 1 so the fill never re-enters it through a 0 check.
			distances[selectedX][selectedY] = 1;
			// Each pass expands every cell at distance d into unvisited flat neighbours with d +
			// 1. Cells set to d + 1 during a pass are only expanded on the next pass, so the
			// values stay shortest-path lengths plus one.
			for (int d = 2; d < maxIterations; d++) {
				for (int y = 0; y < HEIGHT; y++) {
					for (int x = 0; x < WIDTH; x++) {
						if (distances[x][y] == d) {
							if (x < WIDTH - 1 && distances[x + 1][y] == 0
									&& object[x + 1][y].isFlat())
								distances[x + 1][y] = d + 1;
							if (x > 0 && distances[x - 1][y] == 0
									&& object[x - 1][y].isFlat())
								distances[x - 1][y] = d + 1;
							if (y < HEIGHT - 1 && distances[x][y + 1] == 0
									&& object[x][y + 1].isFlat())
								distances[x][y + 1] = d + 1;
							if (y > 0 && distances[x][y - 1] == 0
									&& object[x][y - 1].isFlat())
								distances[x][y - 1] = d + 1;
						}
					}
				}
				// If we found the destination we can stop the loop
				if (distances[destX][destY] != 0)
					return true;
			}
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Unselect a previously selected object. Also calls checkMapSolved().
	 * 
	 * @throws Exception
	 *             If no object was selected
	 */
	public void unSelectObject() throws Exception {
		if (objectSelected) {
			objectSelected = false;
			illegalMove = false;
			checkMapSolved();
		} else {
			throw new Exception();
		}
	}

	/**
	 * @return the art id of the object at wanted position; 0 on wrong position
	 */
	public int getArtId(int x, int y) {
		if (x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT) {
			return object[x][y].getArtId();
		} else {
			return 0;
		}
	}

	/**
	 * Triggers all lasers by checking every piece of map that is currently
	 * emitting a laser. Also clears all hits to avoid impact duplicates in
	 * laser paths.
	 */
	private void updateLasers() {
		// Lasers are rebuilt from scratch after each change. Hit markers are cleared first because
		// continueLaser treats an already-marked side as visited and stops there.
		lasers = new ArrayList<Laser>();
		for (int y = 0; y < HEIGHT; y++)
			for (int x = 0; x < WIDTH; x++)
				object[x][y].clearHitMarkers();

		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				// A cell emits in at most one direction; the first matching heading in this order
				// wins.
				if (object[x][y].isBeamingSouth())
					continueLaser(new Laser(x, y, Laser.Heading.SOUTH));
				else if (object[x][y].isBeamingNorth())
					continueLaser(new Laser(x, y, Laser.Heading.NORTH));
				else if (object[x][y].isBeamingWest())
					continueLaser(new Laser(x, y, Laser.Heading.WEST));
				else if (object[x][y].isBeamingEast())
					continueLaser(new Laser(x, y, Laser.Heading.EAST));
			}
		}
	}

	/**
	 * Check which side of a new object is hit by the old laser. If the old
	 * laser would hit the target, the new laser runs further after reflection.
	 * Same for teleporter objects.
	 * 
	 * @param old
	 *            the old laser
	 */
	private void continueLaser(Laser old) {
		switch (old.getDirection()) {
		case NORTH:
			// Each side of a cell is entered at most once per update, and the marker is set before
			// recursing. This stops reflection and teleport loops from recursing forever.
			if (old.getY() > 0
					&& !object[old.getX()][old.getY() - 1].isHitFromSouth()) {
				// Set hit marker
				object[old.getX()][old.getY() - 1].setHitFromSouth();
				if (object[old.getX()][old.getY() - 1].isReflectingSouthToWest())
					continueLaser(new Laser(old.getX(), old.getY() - 1,
							Laser.Heading.WEST));
				if (object[old.getX()][old.getY() - 1].isReflectingSouthToEast())
					continueLaser(new Laser(old.getX(), old.getY() - 1,
							Laser.Heading.EAST));
				// The reflection checks are not exclusive, so one cell can split the beam into
				// several outgoing lasers.
				if (object[old.getX()][old.getY() - 1]
						.isReflectingSouthToNorth())
					continueLaser(new Laser(old.getX(), old.getY() - 1,
							Laser.Heading.NORTH));
				// The beam leaves from every other teleporting cell with its original heading. The
				// receiving side is marked as hit so a beam cannot pass back into that teleporter
				// the same way.
				if (object[old.getX()][old.getY() - 1].isTeleporting()) {
					for (int y = 0; y < HEIGHT; y++)
						for (int x = 0; x < WIDTH; x++)
							if (object[x][y].isTeleporting()
									&& (x != old.getX() || y != old.getY() - 1)) {
								object[x][y].setHitFromNorth();
								continueLaser(new Laser(x, y, old
										.getDirection()));
							}
				}
			}
			break;
		case SOUTH:
			if (old.getY() < HEIGHT - 1
					&& !object[old.getX()][old.getY() + 1].isHitFromNorth()) {
				// Set hit marker
				object[old.getX()][old.getY() + 1].setHitFromNorth();
				if (object[old.getX()][old.getY() + 1].isReflectingNorthToWest())
					continueLaser(new Laser(old.getX(), old.getY() + 1,
							Laser.Heading.WEST));
				if (object[old.getX()][old.getY() + 1].isReflectingNorthToEast())
					continueLaser(new Laser(old.getX(), old.getY() + 1,
							Laser.Heading.EAST));
				if (object[old.getX()][old.getY() + 1]
						.isReflectingNorthToSouth())
					continueLaser(new Laser(old.getX(), old.getY() + 1,
							Laser.Heading.SOUTH));
				if (object[old.getX()][old.getY() + 1].isTeleporting()) {
					for (int y = 0; y < HEIGHT; y++)
						for (int x = 0; x < WIDTH; x++)
							if (object[x][y].isTeleporting()
									&& (x != old.getX() || y != old.getY() + 1)) {
								object[x][y].setHitFromSouth();
								continueLaser(new Laser(x, y, old
										.getDirection()));
							}
				}
			}
			break;
		case WEST:
			if (old.getX() > 0
					&& !object[old.getX() - 1][old.getY()].isHitFromEast()) {
				// Set hit marker
				object[old.getX() - 1][old.getY()].setHitFromEast();
				if (object[old.getX() - 1][old.getY()].isReflectingEastToNorth())
					continueLaser(new Laser(old.getX() - 1, old.getY(),
							Laser.Heading.NORTH));
				if (object[old.getX() - 1][old.getY()].isReflectingEastToSouth())
					continueLaser(new Laser(old.getX() - 1, old.getY(),
							Laser.Heading.SOUTH));
				if (object[old.getX() - 1][old.getY()].isReflectingEastToWest())
					continueLaser(new Laser(old.getX() - 1, old.getY(),
							Laser.Heading.WEST));
				if (object[old.getX() - 1][old.getY()].isTeleporting()) {
					for (int y = 0; y < HEIGHT; y++)
						for (int x = 0; x < WIDTH; x++)
							if (object[x][y].isTeleporting()
									&& (x != old.getX() - 1 || y != old.getY())) {
								object[x][y].setHitFromWest();
								continueLaser(new Laser(x, y, old
										.getDirection()));
							}
				}
			}
			break;
		case EAST:
			if (old.getX() < WIDTH - 1
					&& !object[old.getX() + 1][old.getY()].isHitFromWest()) {
				// Set hit marker
				object[old.getX() + 1][old.getY()].setHitFromWest();
				if (object[old.getX() + 1][old.getY()].isReflectingWestToNorth())
					continueLaser(new Laser(old.getX() + 1, old.getY(),
							Laser.Heading.NORTH));
				if (object[old.getX() + 1][old.getY()].isReflectingWestToSouth())
					continueLaser(new Laser(old.getX() + 1, old.getY(),
							Laser.Heading.SOUTH));
				if (object[old.getX() + 1][old.getY()].isReflectingWestToEast())
					continueLaser(new Laser(old.getX() + 1, old.getY(),
							Laser.Heading.EAST));
				if (object[old.getX() + 1][old.getY()].isTeleporting()) {
					for (int y = 0; y < HEIGHT; y++)
						for (int x = 0; x < WIDTH; x++)
							if (object[x][y].isTeleporting()
									&& (x != old.getX() + 1 || y != old.getY())) {
								object[x][y].setHitFromEast();
								continueLaser(new Laser(x, y, old
										.getDirection()));
							}
				}
			}
			break;
		}
	}

	/**
	 * Checks if every machine is on and sets the mapSolved flag accordingly.
	 */
	private void checkMapSolved() {
		// A map with no machines counts as solved.
		boolean solved = true;
		for (int y = 0; y < HEIGHT; y++)
			for (int x = 0; x < WIDTH; x++)
				if (object[x][y].isMachine() && !object[x][y].isMachineOn())
					solved = false;
		mapSolved = solved;
	}

	/**
	 * Updates the hint arrays, accordingly to the next move that would get the
	 * player closer to the original solution
	 * 
	 * @return false when no valid hint was found
	 */
	public boolean updateHint(int level, int map) {
		// The solution layer holds tile ids per cell, compared against the current object ids.
		int[][] solution = loader.getSolution(level, map);
		boolean important = false;
		boolean isHintValid = false;

		// Set hintFrom to every movable that is still at the wrong position
		for (int y = 0; y < HEIGHT && !important; y++) {
			for (int x = 0; x < WIDTH && !important; x++) {
				if (object[x][y].isMovable()
						&& object[x][y].getId() != solution[x][y]) {
					isHintValid = true;
					hintFrom[0] = x;
					hintFrom[1] = y;

					// These ids aren't important, continue search
					if (object[x][y].getId() != 41
							&& object[x][y].getId() != 42
							&& object[x][y].getId() != 43
							&& object[x][y].getId() != 21) {
						important = true;
					}
				}
			}
		}

		if (isHintValid) {
			boolean ready = false;

			// Set hintTo to the target of the object found before
			for (int y = 0; y < HEIGHT && !ready; y++) {
				// Looks for the first cell that is still wrong and wants the hinted object's id.
				// isHintValid ends up reflecting only the last cell checked. If no cell matches,
				// it is false, and hintFrom keeps the values set above.
				for (int x = 0; x < WIDTH && !ready; x++) {
					if (solution[x][y] != object[x][y].getId()
							&& object[hintFrom[0]][hintFrom[1]].getId() == solution[x][y]) {
						// Hint found
						hintTo[0] = x;
						hintTo[1] = y;
						// Stop the search
						ready = true;
						isHintValid = true;
					} else
						isHintValid = false;
				}
			}
		}
		return isHintValid;
	}

	/**
	 * Only updated by unSelectObject, not after every move.
	 */
	public boolean isMapSolved() {
		return mapSolved;
	}

	public boolean isObjectSelected() {
		return objectSelected;
	}

	public int getSelectedX() {
		return selectedX;
	}

	public int getSelectedY() {
		return selectedY;
	}

	public ArrayList<Laser> getLasers() {
		return lasers;
	}

	public boolean isIllegalMove() {
		return illegalMove;
	}

	public int getIllegalX() {
		return illegalX;
	}

	public int getIllegalY() {
		return illegalY;
	}

	public boolean isShowHint() {
		return showHint;
	}

	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}

	public int[] getHintFrom() {
		return hintFrom;
	}

	public void setHintFrom(int[] hintFrom) {
		this.hintFrom = hintFrom;
	}

	public int[] getHintTo() {
		return hintTo;
	}

	public void setHintTo(int[] hintTo) {
		this.hintTo = hintTo;
	}
}
