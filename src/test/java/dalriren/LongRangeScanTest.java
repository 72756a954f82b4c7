/*
 * Checks the long range scan through a ScriptBot that reads it every turn from a chosen turn on. A
 * first read at turn 40 still holds data, steps on the event thread return data for thirty reads
 * and null afterwards, and a batch game run on the event thread also gives thirty reads.
 */
package dalriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LongRangeScanTest {

	@Test
	public void aScanFirstReadAtTurn40HoldsData() {
		ScriptBot reader = new ScriptBot();
		// Reads start once the robot has seen 40 scans, so reads.get(0) is the read from turn 40.
		reader.readFrom = 40;
		new PaintbotSimulation(null, null).batchSimulate(reader, new ScriptBot(), 3);
		assertNotNull(reader.reads.get(0));
	}

	@Test
	public void eachReadUsesOneOfThirtyScans() throws Exception {
		ScriptBot reader = new ScriptBot();
		PaintbotSimulation sim = ScriptBot.game(reader, new ScriptBot());
		reader.readFrom = 1;
		// Each step runs on the Swing event thread and ends before the next one starts.
		for (int i = 0; i < 35; i++) SwingUtilities.invokeAndWait(sim::step);
		// The reads from turns 1 to 30 hold data and the reads from turns 31 to 35 are null.
		for (int i = 0; i < 35; i++) assertEquals("turn " + (i + 1), i < 30, reader.reads.get(i) != null);
	}

	@Test
	public void aBatchGameOnTheEventThreadGivesThirtyScans() throws Exception {
		ScriptBot reader = new ScriptBot();
		reader.readFrom = 1;
		SwingUtilities.invokeAndWait(() -> new PaintbotSimulation(null, null).batchSimulate(reader, new ScriptBot(), 3));
		assertEquals(30, reader.reads.stream().filter(r -> r != null).count());
	}
}
