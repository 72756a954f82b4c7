package dalriren;

import java.awt.Point;

/**
 * Internal implementation of the LocalScan communication object.
 *
 */
public class InternalLocalScan implements LocalScan {
	// The SCAN_SIZE is 5 x 5 so the radius is (SCAN_SIZE/2) = 2
	// We encode the center as 0,0
	private BoardSquare[][] data;
	private int radius;
	private Point location;

	public InternalLocalScan(BoardSquare[][] rawData, Point location) {
		this.data = rawData;
		// The radius is half the grid size, rounded down. For example, a 5 by 5 grid gives radius
		// 2, so indices run from -2 to 2.
		this.radius = rawData.length / 2;
		this.location = location;
	}


	@Override
	public BoardSquare get(int i, int j) {
		// Offsets are shifted by the radius, so get(0,0) returns data[2][2], the robot's own
		// square. An offset beyond ±radius throws ArrayIndexOutOfBoundsException.
		return data[radius + i][radius + j];
	}

	public BoardSquare[][] getRawData() {
		return data;
	}


	@Override
	public Point getLocation() {
		return location;
	}

}
