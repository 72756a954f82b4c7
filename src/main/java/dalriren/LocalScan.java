package dalriren;

import java.awt.Point;

/** A local scan is five-by-five grid centered around
 * the robot's current location.
 *
 */
public interface LocalScan {
	/**
	 * This must be odd so that the robot sits on a center cell.
	 */
	public static final int SCAN_SIZE = 5;

	/**
	 * @param i
	 * @param j
	 * @require -2 <= i < 3
	 * @require -2 <= j < 3
	 * @return The description of the board at (Xcurr + i, Ycurr + j), where
	 *         (Xcurr, Ycurr) represents the current position of the robot. If
	 *         output is null then there is an obstacle at (Xcurr + i, Ycurr +
	 *         j).
	 */
	BoardSquare get(int i, int j);

	/**
	 * @return The absolute location of this robot (the center of the
	 * board square).
	 */
	Point getLocation();
}
