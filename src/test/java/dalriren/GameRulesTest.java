/*
 * Builds a real simulation with two scripted controls, removes every rock and finds both robots
 * through the window's squares. Each test then places robots by hand, queues scripted moves and
 * calls step() to check one rule at a time. Whole batch games check how crashes and counts decide
 * the winner. The helpers keep the board grid and each robot's own row and column in step, so the
 * robots can be moved between steps.
 */
package dalriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the game, played with step() on a board cleared of rocks, and in batch games.
 */
public class GameRulesTest {
	/**
	 * Row and column offsets of the square ahead for each direction 0 to 3. Direction 0 decreases
	 * the row, so a robot at (7,7) facing 0 moves to (6,7), and 1 increases the column.
	 */
	private static final int[] AHEAD_ROW = {-1, 0, 1, 0};
	private static final int[] AHEAD_COL = {0, 1, 0, -1};

	private PaintbotSimulation sim;
	/**
	 * Filled by collect, with each square stored at its own row and col, so it must be 15 by 15 to
	 * match the window's board.
	 */
	private final InternalBoardSquare[][] board = new InternalBoardSquare[15][15];
	private Paintbot redBot, blueBot;
	private ScriptBot red, blue;

	@Before
	public void clearBoard() {
		// game() has already run a batch game, so both robots stand somewhere on the board before
		// the rocks are cleared.
		sim = ScriptBot.game(new ScriptBot(), new ScriptBot());
		collect(sim.getContentPane());
		for (InternalBoardSquare[] row : board) {
			for (InternalBoardSquare sq : row) {
				// Clearing every rock means that the only rocks a test meets are the ones it adds.
				sq.removeRock();
				if (sq.redRobotPresent()) redBot = sq.red_robot;
				if (sq.blueRobotPresent()) blueBot = sq.blue_robot;
			}
		}
		// These casts hold because game() was given two ScriptBots.
		red = (ScriptBot) redBot.getControl();
		blue = (ScriptBot) blueBot.getControl();
	}

	/**
	 * Walks the component tree depth first, because the squares sit inside nested panels.
	 */
	private void collect(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof InternalBoardSquare) {
				InternalBoardSquare sq = (InternalBoardSquare) k;
				board[sq.row][sq.col] = sq;
			} else if (k instanceof Container) {
				collect((Container) k);
			}
		}
	}

	private void place(Paintbot p, int row, int col, int dir) {
		// The robot is cleared from its old square before it moves, so the square flags never show
		// it in two places. Comparing with redBot picks the red or blue slot.
		if (p == redBot) board[p.getRow()][p.getCol()].setRedRobot(null);
		else board[p.getRow()][p.getCol()].setBlueRobot(null);
		p.setRow(row);
		p.setCol(col);
		p.setDirection(dir);
		if (p == redBot) board[row][col].setRedRobot(p);
		else board[row][col].setBlueRobot(p);
	}

	private static MoveRequest move(MoveType t) {
		return new MoveRequest(t);
	}

	private static MoveRequest fire(MoveType t) {
		// The second argument asks the robot to fire a paint blob as well as make the move.
		return new MoveRequest(t, true);
	}

	@Test
	public void leavingTheBoardOrDrivingOntoARockCrashesInPlaceAndEndsTheGame() {
		// Red is on the top row facing up, so forward leaves the board. Blue faces right into the
		// rock added at (7,8).
		place(redBot, 0, 5, 0);
		place(blueBot, 7, 7, 1);
		board[7][8].addRock();
		red.moves.add(move(MoveType.FORWARD));
		blue.moves.add(move(MoveType.FORWARD));
		sim.step();
		assertTrue(redBot.crashed() && blueBot.crashed());
		assertEquals(new Point(0, 5), new Point(redBot.getRow(), redBot.getCol()));
		assertEquals(new Point(7, 7), new Point(blueBot.getRow(), blueBot.getCol()));
		assertTrue(board[0][5].redRobotPresent() && board[7][7].blueRobotPresent());
		// Red's scan list still holds one scan after this second step, so a game ended by a crash
		// asks no robot for another move.
		sim.step();
		assertEquals(1, red.scans.size());
	}

	@Test
	public void oneCrashDecidesTheWinnerWhateverTheCounts() {
		// The crasher steers round obstacles for 40 turns and then goes forward whatever is ahead.
		// Its opponent stays idle.
		ScriptBot crasher = new ScriptBot();
		crasher.drive = true;
		crasher.crashAfter = 40;
		BatchResult r = new PaintbotSimulation(null, null).batchSimulate(crasher, new ScriptBot(), 5);
		assertTrue(r.crashed(0) && !r.crashed(1));
		// The crasher has painted more squares than the idle robot, yet the crash still makes it
		// lose.
		assertTrue(r.count(0) > r.count(1));
		assertTrue(r.won(1) && !r.won(0) && r.hasWinner());
		assertTrue(r.totalMoves() < PaintbotSimulation.GAME_LENGTH);
	}

	@Test
	public void onlyARobotLeavingItsSquarePaintsIt() {
		place(redBot, 7, 7, 1);
		place(blueBot, 12, 2, 0);
		// Do nothing, rotate left, a null request and a request with a null type all leave red on
		// (7,7) without painting it. Rotating left from 1 gives 0, so the final forward goes up to
		// (6,7).
		red.moves.addAll(Arrays.asList(move(MoveType.DO_NOTHING), move(MoveType.ROTATE_LEFT), null,
				move(null), move(MoveType.FORWARD)));
		for (int i = 0; i < 4; i++) sim.step();
		assertEquals(Color.WHITE, board[7][7].getSquareColor());
		assertEquals(new Point(7, 7), new Point(redBot.getRow(), redBot.getCol()));
		assertEquals(0, redBot.getDirection());
		sim.step();
		assertEquals(new Point(6, 7), new Point(redBot.getRow(), redBot.getCol()));
		// assertSame requires the very Color.RED object, not just an equal colour.
		assertSame(Color.RED, board[7][7].getSquareColor());
		assertEquals(Color.WHITE, board[6][7].getSquareColor());
	}

	@Test
	public void twoRobotsOnOneSquareBothCrash() {
		// Only red moves: it faces right from (7,7) onto blue's square at (7,8).
		place(redBot, 7, 7, 1);
		place(blueBot, 7, 8, 3);
		red.moves.add(move(MoveType.FORWARD));
		sim.step();
		assertTrue(redBot.crashed() && blueBot.crashed());
	}

	@Test
	public void blobsStopAtRocksHitRobotsWithDirtyPaintAndRunOut() {
		// Both robots are on row 0, red at column 2 facing right and blue at column 10 facing
		// left, so red's blob travels along the row toward blue.
		place(redBot, 0, 2, 1);
		place(blueBot, 0, 10, 3);
		red.moves.add(fire(MoveType.DO_NOTHING));
		red.moves.add(fire(MoveType.ROTATE_LEFT));
		// Counting the first two, red queues 29 firing moves before the ROTATE_RIGHT fire, which
		// turns it back to face right. That makes 31 fire requests in all.
		for (int i = 0; i < 27; i++) red.moves.add(fire(MoveType.DO_NOTHING));
		red.moves.add(fire(MoveType.ROTATE_RIGHT));
		red.moves.add(fire(MoveType.DO_NOTHING));
		// Once blue's blob has hit red, red turns to face down and drives down column 2, pausing
		// between its first and second forward moves.
		red.moves.addAll(Arrays.asList(move(MoveType.DO_NOTHING), move(MoveType.ROTATE_RIGHT), move(MoveType.FORWARD)));
		for (int i = 0; i < 16; i++) red.moves.add(move(MoveType.DO_NOTHING));
		red.moves.addAll(Arrays.asList(move(MoveType.FORWARD), move(MoveType.FORWARD)));
		// Blue waits 31 turns and fires on turn 32, right after red's last fire request.
		for (int i = 0; i < 31; i++) blue.moves.add(move(MoveType.DO_NOTHING));
		blue.moves.add(fire(MoveType.DO_NOTHING));

		sim.step();
		assertTrue("red's blob reaches blue", blueBot.isDirty());
		// The rock at (0,6) lies between the robots for the next 29 steps.
		board[0][6].addRock();
		for (int i = 0; i < 29; i++) sim.step();
		assertFalse("the rock stops the blob", blueBot.isDirty());
		board[0][6].removeRock();
		// With the rock gone, red's 31st fire request still does not make blue dirty.
		sim.step();
		assertFalse("all 30 blobs are spent", blueBot.isDirty());
		sim.step();
		assertTrue(redBot.isDirty());
		for (int i = 0; i < 20; i++) sim.step();
		// After blue's hit, the first two squares red leaves, (0,2) and (1,2), take blue's colour,
		// and the third, (2,2), takes red's own.
		assertSame(Color.BLUE, board[0][2].getSquareColor());
		assertSame(Color.BLUE, board[1][2].getSquareColor());
		assertSame(Color.RED, board[2][2].getSquareColor());
	}

	@Test
	public void aGameWithoutCrashEndsAtTurn300AndTheCountsDecide() {
		ScriptBot driver = new ScriptBot();
		driver.drive = true;
		BatchResult r = new PaintbotSimulation(null, null).batchSimulate(driver, new ScriptBot(), 5);
		assertEquals(PaintbotSimulation.GAME_LENGTH, r.totalMoves());
		assertFalse(r.crashed(0) || r.crashed(1));
		assertTrue(r.count(0) > 0 && r.won(0) && !r.won(1));

		// Two idle robots never crash, so the game runs its full length and ends in a tie.
		BatchResult tie = new PaintbotSimulation(null, null).batchSimulate(new ScriptBot(), new ScriptBot(), 5);
		assertEquals(PaintbotSimulation.GAME_LENGTH, tie.totalMoves());
		assertFalse(tie.hasWinner());
		assertTrue(tie.toString().startsWith("TIE"));
	}

	@Test
	public void theLocalScanIsTurnedToTheRobotsFacing() {
		for (int dir = 0; dir < 4; dir++) {
			// (dir + 3) % 4 is the facing one quarter turn to the left. For dir 1, left is 0, so
			// blue stands at (6,7) and the rock at (7,8).
			int left = (dir + 3) % 4;
			place(redBot, 7, 7, dir);
			place(blueBot, 7 + AHEAD_ROW[left], 7 + AHEAD_COL[left], 0);
			board[7 + AHEAD_ROW[dir]][7 + AHEAD_COL[dir]].addRock();
			sim.step();
			LocalScan scan = red.scans.get(red.scans.size() - 1);
			// Whatever the real facing, the scan reads ahead as (-1,0) and left as (0,-1), and
			// red's own facing reads as UP.
			assertEquals(SquareType.ROCK, scan.get(-1, 0).getSquareType());
			assertTrue(scan.get(0, -1).blueRobotPresent());
			assertTrue(scan.get(0, 0).redRobotPresent());
			assertEquals(Direction.UP, scan.get(0, 0).robotDirection());
			// The rock is removed so the next facing in the loop does not meet it.
			board[7 + AHEAD_ROW[dir]][7 + AHEAD_COL[dir]].removeRock();
		}
		// In the corner facing up, the squares ahead and to the left are off the board and read as
		// WALL.
		place(redBot, 0, 0, 0);
		sim.step();
		LocalScan scan = red.scans.get(red.scans.size() - 1);
		assertEquals(SquareType.WALL, scan.get(-1, 0).getSquareType());
		assertEquals(SquareType.WALL, scan.get(0, -1).getSquareType());
		assertEquals(SquareType.NORMAL, scan.get(0, 1).getSquareType());
	}
}
