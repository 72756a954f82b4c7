/*
 * Plays the same seeded batch game twice and checks that the result replays exactly and names a
 * winner. It then checks that the winner agrees with the crash flags and square counts.
 */
package dalriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BatchSimulateTest {

	@Test
	public void aSeededGameReplaysAndItsWinnerAgreesWithCrashesAndCounts() {
		BatchResult r = new PaintbotSimulation(null, null).batchSimulate(new CS227Paintbot1(), new CS227Paintbot2(), 1);
		BatchResult again = new PaintbotSimulation(null, null).batchSimulate(new CS227Paintbot1(), new CS227Paintbot2(), 1);
		assertEquals(r.toString(), again.toString());
		assertEquals(1, r.seed());
		assertTrue(r.hasWinner());
		int w = r.won(0) ? 0 : 1;
		// A crash decides the game only when the loser alone crashed. Otherwise the crash flags
		// must match and the winner's count must be strictly larger.
		boolean crashDecides = r.crashed(1 - w) && !r.crashed(w);
		assertTrue(r.toString(), crashDecides || r.crashed(0) == r.crashed(1) && r.count(w) > r.count(1 - w));
	}
}
