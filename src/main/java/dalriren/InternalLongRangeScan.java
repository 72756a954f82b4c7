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
		// sent is set on the first non-null read, but nothing in this class reads it back.
		if (data != null && !sent) {
			sent = true;
		}

		return data;
	}

}
