package dalriren;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.ImageIcon;

/**
 * Base class for the strategy that controls a Paintbot.
 *
 */
public abstract class PaintbotControl {
	private ImageIcon right_image = null;
	/**
	 * The engine assigns this field in Paintbot.reset, so it stays null until the first reset.
	 */
	Random prg;

	/**
	 * @param scan The local scan of the robot.
	 * @param longrangescan Holds a recent long range scan.
	 *
	 * @return The suggested move for the robot.
	 */
	public abstract MoveRequest getMove(LocalScan scan,
			LongRangeScan longrangescan);

	/**
	 * @return The robot name as you want it to appear post all tournament. Your
	 *         robot name cannot start with the letters "CS227" to avoid
	 *         conflict with robot names of the instructors.
	 */
	public abstract String getRobotName();

	/**
	 * @return Your last name (as in your student name).
	 */
	public abstract String getStudentLastName();

	/**
	 * @return Your student id
	 */
	public abstract String getStudentID();

	/**
	 * @return Whether you choose to enter the default tournament or not
	 */
	public abstract boolean tournamentEntry();

	/**
	 * @param c
	 *            Is the color of the robot you will control, one of Color.RED,
	 *            Color.BLUE
	 * @param seed
	 *            Seed for the robot's random number generator.
 	 */
	public abstract void reset(Color c, int seed);

	/**
	 * @param image
	 *
	 */
	public void setRight_image(ImageIcon image) {
		this.right_image = image;
	}

	/**
	 * @return The image set with setRight_image.
	 */
	public ImageIcon getRightImage() {
		return right_image;
	}

	/**
	 * @param src
	 * @param dst
	 * @param board
	 * @return Shortest path between two points
	 */
	public ArrayList<Point> getPath(Point src, Point dst, BoardSquare[][] board) {
		// This rebuilds the whole graph on every call. Points are (row, col), not (x, y).
		return PointGraph.getPath(src, dst, board);
	}

	/**
	 * @param longscan
	 * @return The point of the nearest enemy paint in Manhattan distance.
	 */
	public abstract Point findNearestEnemySquare(BoardSquare[][] longscan);

	/**
	 * @param longscan
	 * @return Position of the nearest enemy (from the robot's team).
	 *
	 */
	public abstract Point findEnemy(BoardSquare[][] longscan);

	/**
	 * @param longscan
	 * @return The total measured number of squares you (And only you) have painted
	 * on the board in the latest long range scan.
	 */
	public abstract int countMySquares(BoardSquare[][] longscan);

	/**
	 * @param longscan
	 * @return The total measured number of squares opposing team has painted
	 * on the board in the latest long range scan.
	 */
	public abstract int countEnemySquares(BoardSquare[][] longscan);


	/**
	 * @param scan
	 * @returns If an opposing enemy robot (by color) is within Manhattan distance 3 of it.
	 * @throws if the location is not consistent with that in scan.
	 */
	public abstract boolean isEnemyNearby(LocalScan scan);


	/**
	 * @param d
	 * @param scan
	 * @return Whether a robot of the opposite color of self is in the said
	 *         direction d from self. d takes direction values between 0, 1, 2
	 *         representing LEFT, FORWARD and RIGHT directions relative to the
	 *         control's current view.
	 * @throws if the location is not consistent with that in scan.
	 */
	public abstract boolean isEnemyPresent(RelativeDirection d, LocalScan scan);

	/**
	 * @param d
	 * @param scan
	 *            Own scan with correct location.
	 * @return Whether an obstacle was reported in the scan in said the relative
	 *         direction d from self. d takes direction values between 0, 1, 2
	 *         representing LEFT, FORWARD and RIGHT directions relative to the
	 *         control's current view.
	 * @throws if the location is not consistent with that in scan.
	 */

	public abstract boolean isObstaclePresent(RelativeDirection d,
			LocalScan scan);

}
