/*
 * Makes a base move from the raw cell [1][2] of the 5-by-5 local scan, then lets random draws from
 * prg replace it, each later replacement winning over earlier ones. rotate_count, kept across
 * calls and cleared by reset, counts turns chosen before the limit check. Once it passes three,
 * the robot turns left while blocked or moves forward and clears the count. reset must run before
 * getMove, since prg is assigned by the owning Paintbot after it.
 */
package dalriren;

import java.awt.Color;
import java.awt.Point;

public class CS227Paintbot4 extends PaintbotControl {

	private Color mycolor;
	@SuppressWarnings("unused")
	private Color other;
	private int rotate_count = 0;

	@Override
	public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
		return getMove(((InternalLocalScan) scan).getRawData(), null);
	}

	public MoveRequest getMove(BoardSquare shortrangescan[][],
			BoardSquare[][] longrangescan) {
		MoveRequest m;
		// Blocked means any type besides FOG and NORMAL; a blocked cell and an own-coloured cell
		// both turn right, any other colour goes forward.
		if ((shortrangescan[1][2].getSquareType() != SquareType.FOG)
				&& (shortrangescan[1][2].getSquareType() != SquareType.NORMAL)) {
			m = new MoveRequest(MoveType.ROTATE_RIGHT,
					MoveRequest.DONOT_FIRE_PAINT,
					MoveRequest.NO_LONGRANGE_SCAN);
		} else {
			if (shortrangescan[1][2].getSquareColor() != mycolor) {
				m = new MoveRequest(MoveType.FORWARD,
						MoveRequest.DONOT_FIRE_PAINT,
						MoveRequest.NO_LONGRANGE_SCAN);
			} else {
				m = new MoveRequest(MoveType.ROTATE_RIGHT,
						MoveRequest.DONOT_FIRE_PAINT,
						MoveRequest.NO_LONGRANGE_SCAN);
			}
		}
		if (prg.nextDouble() < .1) {
			m = new MoveRequest(m.getMovetype(), m.isRequest_paint_fire(),
					MoveRequest.NO_LONGRANGE_SCAN);
		}
		// prg is read four times per call in fixed order whatever the outcome, so one seed and the
		// same scans give the same moves. Each override fires paint without a long-range scan,
		// with 5% chance of a right turn here and 5% of a left turn next.
		if (prg.nextDouble() < .05) {
			m = new MoveRequest(MoveType.ROTATE_RIGHT, true, false);
		}
		if (prg.nextDouble() < .05) {
			m = new MoveRequest(MoveType.ROTATE_LEFT, true, false);
		}
		// Keeps whatever move type stands so far and only adds a paint request, with 10% chance.
		if (prg.nextDouble() < .1) {
			m = new MoveRequest(m.getMovetype(), true, false);
		}
		// rotate_count resets only on the forward move below and in reset, so turns build up.
		if (m.getMovetype() == MoveType.ROTATE_LEFT
				|| m.getMovetype() == MoveType.ROTATE_RIGHT) {
			// Example: turns picked on calls 1, 3, 4 and 5 bring the count to 4 even with a
			// forward move on call 2.
			this.rotate_count++;
		}
		// After several rotations, break out by moving forward when possible.
		if (rotate_count > 3) {
			// While blocked the count stays above three, so each later call repeats the left turn
			// until the cell opens.
			if (shortrangescan[1][2].getSquareType() != SquareType.FOG
					&& shortrangescan[1][2].getSquareType() != SquareType.NORMAL) {
				m = new MoveRequest(MoveType.ROTATE_LEFT, true, false);
			} else {
				m = new MoveRequest(MoveType.FORWARD, true, false);
				rotate_count = 0;
			}
		}
		return m;
	}

	public CS227Paintbot4() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#getRobotName()
	 */
	public String getRobotName() {
		String rname;
		if (mycolor == Color.RED) {
			rname = "CS227 Grading Robot 4";
		} else {
			rname = "CS227 Grading Robot 4";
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

	@Override
	public void reset(Color c, int seed) {
		mycolor = c;
		// Clearing the count here keeps turns from a previous game from forcing an early
		// break-out.
		rotate_count = 0;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#findNearestEnemySquare(dalriren.
	 *      BoardSquare[][])
	 * 
	 */
	@Override
	public Point findNearestEnemySquare(BoardSquare[][] longscan) {
		return null;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#findEnemy(dalriren.BoardSquare[][])
	 */
	@Override
	public Point findEnemy(BoardSquare[][] longscan) {
		return null;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#countMySquares(dalriren.BoardSquare[][])
	 */
	@Override
	public int countMySquares(BoardSquare[][] longscan) {
		return 0;
	}

	/*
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
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#isEnemyNearby(dalriren.LocalScan)
	 */
	@Override
	public boolean isEnemyNearby(LocalScan scan) {
		return false;
	}

	/*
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
