package dalriren;

public class MoveRequest {
	/**
	 * These named booleans make the argument order of the three-argument constructor easier to
	 * read.
	 */
	static final boolean FIRE_PAINT = true;
	static final boolean DONOT_FIRE_PAINT = false;

	static final boolean REQUEST_LONGRANGE_SCAN = true;
	static final boolean NO_LONGRANGE_SCAN = false;

	private MoveType mvtype;
	private boolean request_paint_fire;
	private boolean request_longrange_scan;

	/**
	 *
	 * @param mvtype
	 * @param firerequest
	 * @param longrangescanrequest
	 */
	MoveRequest(MoveType mvtype, boolean firerequest,
			boolean longrangescanrequest) {
		this.mvtype = mvtype;
		request_paint_fire = firerequest;
		request_longrange_scan = longrangescanrequest;
	}

	/**
	 * Assume: No further long range scan requests.
	 *
	 * @param mvtype
	 *            Is the type of move asked by the robot.
	 * @param firerequest
	 *            Should be true if the robot wants to paint.
	 */
	public MoveRequest(MoveType mvtype, boolean firerequest) {
		this.mvtype = mvtype;
		request_paint_fire = firerequest;
		// This is the same as passing NO_LONGRANGE_SCAN to the three-argument constructor.
		request_longrange_scan = false;
	}

	/**
	 * The paint and long range scan requests are both false.
	 *
	 * @param mvtype
	 *            is the type of move asked by the robot.

	 */
	public MoveRequest(MoveType mvtype) {
		this.mvtype = mvtype;
		request_paint_fire = false;
		request_longrange_scan = false;
	}

	/**
	 * @return movetype is one of: FORWARD, BACKWARD, ROTATE_LEFT,
	 *         ROTATE_RIGHT, DO_NOTHING
	 */
	MoveType getMovetype() {
		return mvtype;
	}

	/**
	 * @return Whether a long range scan of the full board is requested.
	 */
	boolean isRequest_longrange_scan() {
		return request_longrange_scan;
	}

	boolean isRequest_paint_fire() {
		return request_paint_fire;
	}

}
