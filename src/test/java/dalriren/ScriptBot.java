package dalriren;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A control for the tests: plays its queued moves, then drives round obstacles if drive is
 * set or does nothing, and keeps every scan it was shown.
 */
class ScriptBot extends PaintbotControl {
	/**
	 * Played before anything else; a null entry is handed on as it is.
	 */
	final LinkedList<MoveRequest> moves = new LinkedList<MoveRequest>();
	final List<LocalScan> scans = new ArrayList<LocalScan>();
	final List<BoardSquare[][]> reads = new ArrayList<BoardSquare[][]>();
	/** Turn from which the long range scan is read every turn. */
	int readFrom = Integer.MAX_VALUE;
	boolean drive;
	/** Turn after which a driving robot goes forward whatever is ahead. */
	int crashAfter = Integer.MAX_VALUE;

	/**
	 * A simulation whose two robots stand on a fresh board, set up through a batch game.
	 */
	static PaintbotSimulation game(ScriptBot a, ScriptBot b) {
		PaintbotSimulation sim = new PaintbotSimulation(null, null);
		sim.batchSimulate(a, b, 1);
		// The batch game sets up both robots and their controls; the reset then lays a fresh board
		// with seed 1 for play by step().
		sim.resetSimulation(false, 1);
		return sim;
	}

	@Override
	public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
		scans.add(scan);
		// The scans list counts turns since the last reset, so reads.get(0) is the read from turn
		// readFrom.
		if (scans.size() >= readFrom) reads.add(longrangescan.getData());
		if (!moves.isEmpty()) return moves.remove();
		if (!drive) return new MoveRequest(MoveType.DO_NOTHING);
		BoardSquare ahead = scan.get(-1, 0);
		boolean open = ahead.getSquareType() == SquareType.NORMAL && !ahead.redRobotPresent() && !ahead.blueRobotPresent();
		// After crashAfter turns the robot goes forward even into a rock, a wall or a robot.
		return new MoveRequest(open || scans.size() > crashAfter ? MoveType.FORWARD : MoveType.ROTATE_RIGHT);
	}

	@Override
	public void reset(Color c, int seed) {
		// Cleared so that turns are counted from the start of each game.
		scans.clear();
		reads.clear();
	}

	@Override
	public String getRobotName() { return "Script"; }
	@Override
	public String getStudentLastName() { return "Test"; }
	@Override
	public String getStudentID() { return "0"; }
	@Override
	public boolean tournamentEntry() { return false; }
	@Override
	public Point findNearestEnemySquare(BoardSquare[][] longscan) { return null; }
	@Override
	public Point findEnemy(BoardSquare[][] longscan) { return null; }
	@Override
	public int countMySquares(BoardSquare[][] longscan) { return 0; }
	@Override
	public int countEnemySquares(BoardSquare[][] longscan) { return 0; }
	@Override
	public boolean isEnemyNearby(LocalScan scan) { return false; }
	@Override
	public boolean isEnemyPresent(RelativeDirection d, LocalScan scan) { return false; }
	@Override
	public boolean isObstaclePresent(RelativeDirection d, LocalScan scan) { return false; }
}
