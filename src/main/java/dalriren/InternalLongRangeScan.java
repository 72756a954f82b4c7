package dalriren;

public class InternalLongRangeScan implements LongRangeScan {

	private final BoardSquare[][] data;
	private PaintbotSimulation gui;
	private final boolean isRed;
	private boolean sent;

	InternalLongRangeScan(BoardSquare[][] data, PaintbotSimulation gui,
			boolean isRed) {
		this.data = data;
		this.gui = gui;
		this.isRed = isRed;
	}

	@Override
	public BoardSquare[][] getData() {
		// The first non-null read is reported once, so that it uses one of the robot's scans.
		if (data != null && !sent) {
			sent = true;
			gui.reportLongRangeAccess(isRed);
		}

		return data;
	}

}
