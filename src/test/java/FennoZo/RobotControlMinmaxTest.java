/*
 * Checks two things: that constructing an extra CS227Paintbot8 leaves a seeded batch game between
 * two other grading robots unchanged, and that a freshly made Board does not report the opponent
 * crossing its path.
 */
package FennoZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;

import org.junit.Test;

import dalriren.CS227Paintbot3;
import dalriren.CS227Paintbot5;
import dalriren.CS227Paintbot8;
import dalriren.PaintbotSimulation;

public class RobotControlMinmaxTest {

	@Test
	public void buildingAnotherMinimaxRobotLeavesTheSearchDepthAlone() {
		CS227Paintbot5 five = new CS227Paintbot5();
		CS227Paintbot3 three = new CS227Paintbot3();
		// The seed 0 result text is the baseline, so the comparison below fails if building
		// another robot changes how these same two control objects play.
		String alone = new PaintbotSimulation(null, null).batchSimulate(five, three, 0).toString();
		new CS227Paintbot8();
		assertEquals(alone, new PaintbotSimulation(null, null).batchSimulate(five, three, 0).toString());
	}

	@Test
	public void botsNotYetLocatedHaveNotCrossedPaths() {
		// The Board gets only a colour here, so no robot position has been recorded yet.
		assertFalse(new Board(Color.RED).oppCrossedPath());
	}
}
