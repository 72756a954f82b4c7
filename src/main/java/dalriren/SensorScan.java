package dalriren;

import java.awt.Color;

/**
 * Internal data structure to store a scan of a single square.
 *
 * Stores the square's type, color, and what robots are in it, if any.
 */

public class SensorScan implements BoardSquare {
	private SquareType  stype;
	private Color mycolor;
	private boolean    redrobot;
	private boolean    bluerobot;
	/**
	 * Stays 0 when no robot is present, so that value alone does not mean a robot faces that way.
	 */
	private int relativerobotdir;
	
	/**
	 * Construct a sensorscan directly from its field values
	 */
	SensorScan(SquareType s, Color c, boolean rrp, boolean brp, int rdir) {
		stype = s;
		mycolor = c;
		redrobot = rrp;
		bluerobot = brp;
		relativerobotdir = rdir;
	}
	
	/**
	 * construct a sensorscan from a given internalboardsquare with a rotation offset to get a
	 * scan of the relative directions
	 */
	SensorScan(InternalBoardSquare s, int diroffset){
		// Type, color and robot presence are copied as they stand; only the robot's facing is
		// rotated.
		stype = s.getSquareType();
		mycolor = s.getSquareColor();
		redrobot = s.redRobotPresent();
		bluerobot = s.blueRobotPresent();
		relativerobotdir = 0;
		if (redrobot) {
			// Red is checked first, so when both robots share a square the red robot's facing is
			// used.
			relativerobotdir = s.red_robot.getDirection() + diroffset;
		} else if (bluerobot) {
			relativerobotdir = s.blue_robot.getDirection() + diroffset;
		}
		// A single wrap of 4 keeps the result in 0..3 only while the raw sum stays within -4..7,
		// e.g. 3 + 2 = 5 becomes 1.
		if (relativerobotdir < 0) {relativerobotdir += 4;} else if (relativerobotdir > 3) {relativerobotdir -= 4;}
		
	
	}
	
	
	 @Override
	 public Color getSquareColor() {
		 
		return mycolor;
	}
	/**
	 * @return True if there is a red robot present
	 */
	 @Override
	 public boolean redRobotPresent() {
		return redrobot;
	}

    /**
     * @return True if there is a blue robot present
     */
	 @Override
	 public boolean blueRobotPresent() {
		return bluerobot;
	}
	
	 @Override
	 public Direction robotDirection() { return Direction.fromInt(relativerobotdir);
	
	 }
	 
    /**
     * @return The type of this square (NORMAL, ROCK, FOG, WALL, or FOGROCK)
     */
	 
		 @Override
		 public SquareType getSquareType() {
			return stype;
	
		 }
		 
		 /**
		  * Hide the contents of a fogged square: it becomes plain fog with no robots and a white color.
		  */
		 public void longrangefogcheck() {
			 // Only fog squares are masked; every other type keeps its full contents.
			 if (stype == SquareType.FOGROCK || stype == SquareType.FOG)
				 {
				 stype = SquareType.FOG;
				 redrobot = false;
				 bluerobot = false;
				 mycolor = Color.WHITE;
				 relativerobotdir = 0;
				 
				 }
		 }
}
