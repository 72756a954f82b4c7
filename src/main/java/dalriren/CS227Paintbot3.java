/*
 * Picks each move from the raw cell [1][2] of the robot's 5-by-5 local scan, one row above the
 * centre [2][2]. A blocked cell and an open cell already in its own colour both make it turn
 * right, and an open cell of any other colour sends it forward. No move it returns requests paint
 * or a long-range scan. mycolor comes from reset, and prg, read on every move, is set by the
 * owning Paintbot after that reset, so moves can only be asked for after reset.
 */
package dalriren;

import java.awt.Color;
import java.awt.Point;

public class CS227Paintbot3 extends PaintbotControl {

	private Color mycolor;
	@SuppressWarnings("unused")
	private Color other;
	private int rotate_count = 0;

	@Override
	public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
		// scan must be an InternalLocalScan or the cast fails; the long-range scan is dropped and
		// null passed instead.
		return getMove(((InternalLocalScan) scan).getRawData(), null);

	}

	public MoveRequest getMove(BoardSquare shortrangescan[][],
			BoardSquare[][] longrangescan) {
		MoveRequest m;
		// WALL, ROCK, FOGROCK or any other type besides FOG and NORMAL counts as blocked.
		if ((shortrangescan[1][2].getSquareType() != SquareType.FOG)
				&& (shortrangescan[1][2].getSquareType() != SquareType.NORMAL)) {
			m = new MoveRequest(MoveType.ROTATE_RIGHT,
					MoveRequest.DONOT_FIRE_PAINT, MoveRequest.NO_LONGRANGE_SCAN);
		} else {
			// Example: for the blue robot, a NORMAL cell coloured red or white yields FORWARD, a
			// blue one ROTATE_RIGHT.
			if (shortrangescan[1][2].getSquareColor() != mycolor) {
				m = new MoveRequest(MoveType.FORWARD,
						MoveRequest.DONOT_FIRE_PAINT, MoveRequest.NO_LONGRANGE_SCAN);
			} else {
				m = new MoveRequest(MoveType.ROTATE_RIGHT,
						MoveRequest.DONOT_FIRE_PAINT, MoveRequest.NO_LONGRANGE_SCAN);
			}
		}
		if (prg.nextDouble() < .1) {
			m = new MoveRequest(m.getMovetype(), m.isRequest_paint_fire(),
					MoveRequest.NO_LONGRANGE_SCAN);
		}
		return m;
	}

	public CS227Paintbot3() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dalriren.PaintbotControl#getRobotName()
	 */
	public String getRobotName() {
		String rname;
		if (mycolor == Color.RED) {
			rname = "CS227 Grading Robot 3";
		} else {
			rname = "CS227 Grading Robot 3";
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
		// Stores the colour that the move code compares cells against; the seed is not used here.
		mycolor = c;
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
