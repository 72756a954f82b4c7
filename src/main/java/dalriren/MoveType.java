package dalriren;

/**
 * The five kinds of moves that the robot can be instructed to do. FORWARD and
 * BACKWARD are relative to the current orientation of the robot.
 * ROTATE_LEFT/RIGHT rotates the robot by 90 degrees left and right
 * respectively.
 *
 */
public enum MoveType {
	/**
	 * The engine may depend on ordinal order, so reordering these values could change behavior.
	 */
	FORWARD, BACKWARD, ROTATE_LEFT, ROTATE_RIGHT, DO_NOTHING;
}
