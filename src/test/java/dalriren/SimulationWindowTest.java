/*
 * Starts the program through main, finds its visible PaintbotSimulation frame and drives it by
 * clicking buttons by their text. The tests then read labels and board squares found by searching
 * the component tree. All the tests share that one window, which is disposed only after the last
 * of them, so each test leaves it usable for the others.
 */
package dalriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The window that the start builds, driven through its own buttons on the Swing event thread.
 */
public class SimulationWindowTest {
	/**
	 * The single window shared by every test in the class.
	 */
	private static PaintbotSimulation sim;

	@BeforeClass
	public static void start() {
		PaintbotSimulation.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			// If more than one visible PaintbotSimulation frame exists, the last one found is
			// kept.
			if (f instanceof PaintbotSimulation && f.isVisible()) sim = (PaintbotSimulation) f;
		}
		assertNotNull(sim);
	}

	@AfterClass
	public static void close() {
		sim.dispose();
	}

	/**
	 * Searches depth first and adds matching components, nested ones included, to the list it is
	 * given, then returns that same list.
	 */
	private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) find((Container) k, type, found);
		}
		return found;
	}

	private static void click(String text) throws Exception {
		for (AbstractButton b : find(sim, AbstractButton.class, new ArrayList<AbstractButton>())) {
			// Every button with exactly this text is clicked, and invokeAndWait waits until each
			// click has run on the event thread. If no button matches, nothing happens.
			if (text.equals(b.getText())) SwingUtilities.invokeAndWait(b::doClick);
		}
	}

	/**
	 * Returns the text of the first label that starts with the prefix, or null if none does.
	 */
	private static String label(String start) {
		for (JLabel l : find(sim, JLabel.class, new ArrayList<JLabel>())) {
			if (l.getText() != null && l.getText().startsWith(start)) return l.getText();
		}
		return null;
	}

	private static String board() {
		StringBuilder sb = new StringBuilder();
		for (InternalBoardSquare sq : find(sim, InternalBoardSquare.class, new ArrayList<InternalBoardSquare>())) {
			// Only square types and robot presence go into this string, so two boards compare
			// equal when their rocks and robot positions match, whatever their colours.
			sb.append(sq.getSquareType()).append(sq.redRobotPresent()).append(sq.blueRobotPresent());
		}
		return sb.toString();
	}

	@Test
	public void offersTheBuiltInRobotsAndStepsOneTurn() throws Exception {
		List<JComboBox> boxes = find(sim, JComboBox.class, new ArrayList<JComboBox>());
		assertEquals(2, boxes.size());
		for (JComboBox box : boxes) {
			assertEquals(7, box.getItemCount());
			// Each box lists the seven built-in robots, named "CS227 Grading Robot 1" to "CS227
			// Grading Robot 7".
			for (int i = 0; i < 7; i++) assertEquals("CS227 Grading Robot " + (i + 1), box.getItemAt(i).toString());
		}
		click("Reset");
		click("Step");
		// After a reset and one step, the label reads "Move #  1", with two spaces.
		assertEquals("Move #  1", label("Move #"));
	}

	@Test
	public void theSameTypedSeedSetsUpTheSameBoard() throws Exception {
		click("Use seed");
		// Once "Use seed" is clicked, the first text field found supplies the seed that the next
		// reset uses.
		find(sim, JTextField.class, new ArrayList<JTextField>()).get(0).setText("2024");
		click("Reset");
		String first = board();
		click("Step");
		click("Step");
		click("Reset");
		assertEquals(first, board());
		// This switches back to random seeds for the tests that follow.
		click("Randomize");
	}

	@Test
	public void runPlaysTheChosenRobotsUntilStop() throws Exception {
		List<JComboBox> boxes = find(sim, JComboBox.class, new ArrayList<JComboBox>());
		SwingUtilities.invokeAndWait(() -> {
			// The selections are made on the event thread. Indexes 2 and 3 are Grading Robots 3
			// and 4.
			boxes.get(0).setSelectedIndex(2);
			boxes.get(1).setSelectedIndex(3);
		});
		click("Reset");
		HashSet<String> names = new HashSet<String>();
		names.add(label("CS227 Grading Robot 3"));
		names.add(label("CS227 Grading Robot 4"));
		// Either robot may take either colour, so both labels are accepted.
		assertTrue(names.toString(), names.contains("CS227 Grading Robot 3  (red)") || names.contains("CS227 Grading Robot 3  (blue)"));
		assertTrue(names.toString(), names.contains("CS227 Grading Robot 4  (red)") || names.contains("CS227 Grading Robot 4  (blue)"));
		click("Run");
		// The test waits up to 20 seconds for the first move to be shown.
		long end = System.currentTimeMillis() + 20000;
		while (label("Move #").equals("Move #  0") && System.currentTimeMillis() < end) Thread.sleep(50);
		Thread.sleep(200);
		click("Stop");
		Thread.sleep(1000); // a step already handed to the event thread still ends
		String stopped = label("Move #");
		assertTrue(stopped, !stopped.equals("Move #  0"));
		// A second later the move counter must not have advanced, so Stop has halted the run.
		Thread.sleep(1000);
		assertEquals(stopped, label("Move #"));
	}
}
