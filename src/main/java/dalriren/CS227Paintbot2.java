/*
 * Drives a robot from the raw cell [1][2] of its 5-by-5 local scan, the cell one row above the
 * centre [2][2]. A blocked cell makes it turn left. An open cell in another colour sends it
 * forward, and an open cell already in its own colour makes it turn right. No move it returns
 * requests paint or a long-range scan. mycolor comes from reset, and prg, read on every move, is
 * set by the owning Paintbot after that reset, so moves must not be asked for before reset.
 */
package dalriren;

import java.awt.Color;
import java.awt.Point;

public class CS227Paintbot2 extends PaintbotControl {

	private Color mycolor;
	@SuppressWarnings("unused")
	private Color other;

	/* (non-Javadoc)
	 * @see dalriren.PaintbotControl#getMove(dalriren.LocalScan, dalriren.LongRangeScan)
	 */
	@Override
	public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
		// The cast requires scan to be an InternalLocalScan, else a ClassCastException is thrown;
		// no long-range grid is passed on.
		return getMove(((InternalLocalScan) scan).getRawData(), null);
	}

	/**
	 * Same as the overload above, but forwards the given long-range grid to the raw-array version.
	 */
	public MoveRequest getMove(LocalScan scan, BoardSquare[][] longrangescan) {
		return getMove(((InternalLocalScan) scan).getRawData(), longrangescan);
	}

	public MoveRequest getMove(BoardSquare shortrangescan[][],
			BoardSquare[][] longrangescan) {
		MoveRequest m;
		// Any type other than FOG or NORMAL, such as WALL, ROCK or FOGROCK, counts as blocked; fog
		// alone does not block.
		if ((shortrangescan[1][2].getSquareType() != SquareType.FOG)
				&& (shortrangescan[1][2].getSquareType() != SquareType.NORMAL)) {
			m = new MoveRequest(MoveType.ROTATE_LEFT,
					MoveRequest.DONOT_FIRE_PAINT,  MoveRequest.NO_LONGRANGE_SCAN);
		} else {
			// Example: as the red robot, a white NORMAL cell gives FORWARD and a red one gives
			// ROTATE_RIGHT.
			if (shortrangescan[1][2].getSquareColor() != mycolor) {
				m = new MoveRequest(MoveType.FORWARD, MoveRequest.DONOT_FIRE_PAINT, MoveRequest.NO_LONGRANGE_SCAN);
			} else {
				m = new MoveRequest(MoveType.ROTATE_RIGHT,
						MoveRequest.DONOT_FIRE_PAINT, MoveRequest.NO_LONGRANGE_SCAN);
			}
		}
		if (prg.nextDouble() < .1) {
			m = new MoveRequest(m.getMovetype(), m.isRequest_paint_fire(),  MoveRequest.NO_LONGRANGE_SCAN);
		}
		return m;
	}

	public CS227Paintbot2() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#getRobotName()
	 */
	public String getRobotName() {
		String rname;
		if (mycolor == Color.RED) {
			rname = "CS227 Grading Robot 2";
		} else {
			rname = "CS227 Grading Robot 2";
		}
		return rname;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#getStudentLastName()
	 */
	public String getStudentLastName() {
		return "Marlowe";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#getStudentID()
	 */
	public String getStudentID() {
		return "123456789";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#tournamentEntry()
	 */
	public boolean tournamentEntry() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#reset(java.awt.Color, int)
	 */
	@Override
	public void reset(Color c, int seed) {
		mycolor = c;
	}

	/*
	 * 
	 * 
	 * 
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#findNearestEnemySquare(dalriren.
	 * BoardSquare[][])
	 */
	@Override
	public Point findNearestEnemySquare(BoardSquare[][] longscan) {
		return null;
	}

	/*
	 * 
	 * 
	 * 
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#findEnemy(dalriren.BoardSquare[][])
	 */
	@Override
	public Point findEnemy(BoardSquare[][] longscan) {
		return null;
	}

	/*
	 * 
	 * 
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#countMySquares(dalriren.BoardSquare[][])
	 */
	@Override
	public int countMySquares(BoardSquare[][] longscan) {
		return 0;
	}

	/*
	 * 
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * dalriren.PaintbotControl#countEnemySquares(dalriren.BoardSquare[][])
	 */
	@Override
	public int countEnemySquares(BoardSquare[][] longscan) {
		return 0;
	}

	/*
	 * 
	 * 
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#isEnemyNearby(dalriren.LocalScan)
	 */
	@Override
	public boolean isEnemyNearby(LocalScan scan) {
		return false;
	}

	/*
	 * 
	 * 
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * dalriren.PaintbotControl#isEnemyPresent(dalriren.RelativeDirection,
	 * dalriren.LocalScan)
	 */
	@Override
	public boolean isEnemyPresent(RelativeDirection d, LocalScan scan) {
		return false;
	}

	/*
	 * 
	 * 
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * dalriren.PaintbotControl#isObstaclePresent(dalriren.RelativeDirection,
	 * dalriren.LocalScan)
	 */
	@Override
	public boolean isObstaclePresent(RelativeDirection d, LocalScan scan) {
		return false;
	}

}
