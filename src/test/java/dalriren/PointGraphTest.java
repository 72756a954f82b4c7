/*
 * Builds small boards from strings and checks CS227Paintbot1.getPath on them. The path is a list
 * of (row, col) points from the start to the destination, both ends included, and it is empty when
 * rocks cut the destination off.
 */
package dalriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.util.Arrays;

import org.junit.Test;

public class PointGraphTest {

	/**
	 * An 'R' is a rock and any other character is a plain white square with no robot. Every row is
	 * assumed to be as long as the first.
	 */
	private static BoardSquare[][] board(String... rows) {
		BoardSquare[][] b = new BoardSquare[rows.length][rows[0].length()];
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < rows[i].length(); j++) {
				SquareType t = rows[i].charAt(j) == 'R' ? SquareType.ROCK : SquareType.NORMAL;
				b[i][j] = new SensorScan(t, Color.WHITE, false, false, 0);
			}
		}
		return b;
	}

	@Test
	public void getPathGoesRoundRocksByAShortestPath() {
		// The rocks at (1,0) and (1,1) leave column 2 as the only way up, so the shortest path has
		// 7 points, or 6 moves.
		BoardSquare[][] b = board("...", "RR.", "...");
		assertEquals(Arrays.asList(new Point(2, 0), new Point(2, 1), new Point(2, 2), new Point(1, 2),
				new Point(0, 2), new Point(0, 1), new Point(0, 0)),
				new CS227Paintbot1().getPath(new Point(2, 0), new Point(0, 0), b));
	}

	@Test
	public void getPathIsEmptyWhenTheDestinationCannotBeReached() {
		// A full row of rocks separates row 2 from row 0.
		BoardSquare[][] b = board("...", "RRR", "...");
		assertTrue(new CS227Paintbot1().getPath(new Point(2, 0), new Point(0, 0), b).isEmpty());
	}
}
