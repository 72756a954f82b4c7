package dalriren;

import java.awt.Color;

import javax.swing.JButton;

// The internal board square is basically the back end component of a board square.
// It manages everything about the square's current state.

public class InternalBoardSquare extends JButton {
	// The first two components manage whether there is a Paintbot present on the said square.
	Paintbot red_robot = null;
	/**
	 * A square can hold one red and one blue robot at the same time.
	 */
	Paintbot blue_robot = null;
	// The next boolean variables tell whether the square has fog, rock or is a wall.

	boolean fog_present = false;
	boolean rock_present = false;
	boolean is_wall = false;

	int row;
	int col;

	Color mycurrentcolor;

	InternalBoardSquare(int row, int col) {
		this.row = row;
		this.col = col;
	}

	/**
	 * is_wall is left untouched, so walls stay in place through a reset.
	 */
	void resetSquare() {
		red_robot = null;
		blue_robot = null;
		fog_present = false;
		rock_present = false;
		// Before the first reset, mycurrentcolor is null, not white.
		mycurrentcolor = Color.WHITE;
	}

	void setWall() {
		this.is_wall = true;
	}

	void addRock() {
		rock_present = true;
	}

	void removeRock() {
		rock_present = false;
	}

	void addFog() {
		fog_present = true;
	}

	void removeFog() {
		fog_present = false;
	}

	public boolean redRobotPresent() {
		if (red_robot != null) {
			return true;
		}
		return false;
	}

	public boolean blueRobotPresent() {
		if (blue_robot != null) {
			return true;
		}
		return false;
	}

	public SquareType getSquareType() {
		// The checks run in priority order: wall, then fog with rock, then rock, then fog, then
		// plain. A wall hides rock and fog.
		if (is_wall) {
			return SquareType.WALL;
		}
		if (rock_present && fog_present) {
			return SquareType.FOGROCK;
		}
		if (rock_present) {
			return SquareType.ROCK;
		}
		if (fog_present) {
			return SquareType.FOG;
		}
		return SquareType.NORMAL;
	}

	boolean rockPresent() {
		return this.rock_present;
	}

	boolean fogPresent() {
		return this.fog_present;
	}

	void setBlueRobot(Paintbot pb) {
		blue_robot = pb;
	}

	void setRedRobot(Paintbot pb) {
		red_robot = pb;
	}

	void setRedSquare() {
		mycurrentcolor = Color.RED;
	}

	void setBlueSquare() {
		mycurrentcolor = Color.BLUE;
	}

	void setSqaureColor(Color c) {
		mycurrentcolor = c;
	}

	Color getCurrentColor() {
		return mycurrentcolor;
	}

	public Color getSquareColor() {
		return mycurrentcolor;
	}

	public int robotDirection() {
		// Dangerous code, assumes there is always a robot present, if this
		// square where called by a robot, then there should
		// be one present.
		if(red_robot != null) {
			// When both robots share the square, the red robot's direction is the one returned.
			return red_robot.getDirection();
		} else {
			return blue_robot.getDirection();
		}
	}

}
