package dalriren;

import java.awt.Color;
import java.util.Random;

/**
 * This class holds data on each individual robot (both red and blue). This is
 * not intended for external view by students, so it is declared package visible
 * only.
 *
 */
class Paintbot {
	private PaintbotControl mycontrol;
	private Color myColor;
	private int current_direction;
	private int row;
	private int col;
	private boolean crashed;
	private Color mycurrentpaintcolor;
	private int dirtyleft;
	private int blobsleft;
	private int longrangeleft;

	Paintbot(PaintbotControl control) {
		mycontrol = control;
	}

	PaintbotControl getControl() {
		return mycontrol;
	}

	void setCrashed() {
		crashed = true;
	}

	boolean crashed() {
		return crashed;
	}

	void reset(Color c, int seed) {
		crashed = false;
		myColor = c;
		mycurrentpaintcolor = c;
		dirtyleft = 0;
		// Each reset gives a robot 30 paint blobs and 30 long-range scans.
		blobsleft = PaintbotSimulation.MAX_PAINTBLOBS;
		longrangeleft = PaintbotSimulation.MAX_LONGRANGE_SCANS;
		mycontrol.reset(c, seed);
		// prg is replaced after the control's own reset, so a Random set up there is overwritten.
		// The same seed replays the same moves.
		mycontrol.prg = new Random(seed);
	}

	void fireBlob() {
		blobsleft--;
	}

	void longRangePerformed() {
		longrangeleft--;
	}

	int getNumbPaintBlobs() {
		return blobsleft;
	}

	boolean longrangevalid() {
		if (this.longrangeleft > 0) {
			return true;
		}
		return false;
	}

	void doTurn() {
		if (dirtyleft > 0) {
			// The count only changes while it is above zero, so it never drops below zero.
			dirtyleft--;
			if (dirtyleft == 0) {
				purifyPaint();
			}
		}
	}

	Color getCurrentPaintColor() {
		return mycurrentpaintcolor;
	}

	// Upon paint being added to the brush the paint will be dirty for the next
	// 20 turns and then will clean off.
	void dirtyPaint() {
		// Dirty paint is the opposite team's color for the next 20 calls to doTurn. A second call
		// restarts the count at 20.
		dirtyleft = PaintbotSimulation.DIRTY_PAINT_LENGTH;
		// The color is compared by reference, so any color that is not the Color.RED constant
		// counts as blue.
		if (myColor == Color.RED) {
			mycurrentpaintcolor = Color.BLUE;
		} else {
			mycurrentpaintcolor = Color.RED;
		}
	}
	
	Color getPaintbotColor() {
		return this.myColor;
	}

	void purifyPaint() {
		mycurrentpaintcolor = myColor;
	}

	int getDirection() {
		return current_direction;
	}

	void setDirection(int direction) {
		this.current_direction = direction;
	}

	void setRow(int row) {
		this.row = row;
	}

	void setCol(int col) {
		this.col = col;
	}

	int getRow() {
		return row;
	}

	int getCol() {
		return col;
	}

	boolean isDirty() {
		if (dirtyleft > 0) {
			return true;
		}
		return false;
	}

}
