package welsania.game;

/**
 * A beam segment: the cell it leaves from and the heading it takes.
 */
public class Laser {
	public enum Heading {
		NORTH, SOUTH, WEST, EAST
	}

	private int x, y;
	/**
	 * Set only by the constructor; no setter changes the heading afterwards.
	 */
	private Heading direction;

	public Laser(int x, int y, Heading direction) {
		this.x = x;
		this.y = y;
		this.direction = direction;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Heading getDirection() {
		return direction;
	}
}
