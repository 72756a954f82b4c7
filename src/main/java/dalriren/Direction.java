package dalriren;

/** Absolute directions. The up direction has direction index 0 and
 * directions are labeled in clockwise order.
 *
 */
public enum Direction {UP, RIGHT, DOWN, LEFT;
	/**
	 * Turns a direction index into a Direction. Any value outside 0 to 3, including negatives,
	 * falls back to UP instead of throwing.
	 */
	static Direction fromInt(int i) {
		switch (i) {
		case 1:
			return RIGHT;
		case 2:
			return DOWN;
		case 3:
			return LEFT;
		case 0:
		default:
			return UP;
		}
	};
}
