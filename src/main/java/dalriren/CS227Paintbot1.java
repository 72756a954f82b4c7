package dalriren;

import java.awt.Color;
import java.awt.Point;

public class CS227Paintbot1 extends PaintbotControl {

	private Color mycolor;

	/* (non-Javadoc)
	 * @see dalriren.PaintbotControl#getMove(dalriren.LocalScan, dalriren.LongRangeScan)
	 */
	@Override
	public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
		// The cast only holds when the engine passes an InternalLocalScan; any other LocalScan
		// makes it throw ClassCastException. The long-range scan is dropped here.
		return getMove(((InternalLocalScan) scan).getRawData(), null);
	}

	public MoveRequest getMove(LocalScan scan, BoardSquare[][] longrangescan) {
		// Overload that passes a raw long-range grid straight through, for callers that already
		// hold the board array.
		return getMove(((InternalLocalScan) scan).getRawData(), longrangescan);
	}

	public MoveRequest getMove(BoardSquare shortrangescan[][],
			BoardSquare[][] longrangescan) {
		MoveRequest m;
		// Row 1, column 2 of the raw 5 by 5 grid is read as the square ahead. Fog and plain
		// squares count as passable, while walls and rocks make the robot turn.
		if ((shortrangescan[1][2].getSquareType() == SquareType.FOG)
				|| (shortrangescan[1][2].getSquareType() == SquareType.NORMAL)) {
			m = new MoveRequest(MoveType.FORWARD, MoveRequest.DONOT_FIRE_PAINT, MoveRequest.NO_LONGRANGE_SCAN);
		} else {
			m = new MoveRequest(MoveType.ROTATE_RIGHT,
					MoveRequest.DONOT_FIRE_PAINT,  MoveRequest.NO_LONGRANGE_SCAN);
		}
		// About one turn in ten, this replaces whatever was chosen above with a right turn that
		// also fires paint.
		if (prg.nextDouble() < .1) {
			m = new MoveRequest(MoveType.ROTATE_RIGHT, MoveRequest.FIRE_PAINT, MoveRequest.NO_LONGRANGE_SCAN);
		}
		return m;
	}

	/**
	 * A very simple robot that just moves around and occasionally squirts paint
	 * on its current spot.
	 */
	public CS227Paintbot1() {

	}

	/**
	 * @return The robot name as you want it to appear post all tournament. Your
	 *         robot name cannot start with the letters "CS227" to avoid
	 *         conflict with robot names of the instructors.
	 */
	public String getRobotName() {
		String rname;
		// Both branches return the same name, so the color has no effect on the result.
		if (mycolor == Color.RED) {
			rname = "CS227 Grading Robot 1";
		} else {
			rname = "CS227 Grading Robot 1";
		}
		return rname;
	}

	/**
	 * @return Your last name (as in your student name).
	 */
	public String getStudentLastName() {
		return "Marlowe";
	}

	/**
	 * @return Your student id
	 */
	public String getStudentID() {
		return "123456789";
	}

	/**
	 * @return Whether you choose to enter the default tournament or not
	 */
	public boolean tournamentEntry() {
		return true;
	}

	/**
	 * @param c
	 *            Is the color of the robot you will control, one of Color.RED,
	 *            Color.BLUE
	 * @param seed
	 *            Seed for the robot's random number generator.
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
