/*
 * Read-only view of one board square: its color, type, which robots stand on it and a robot
 * direction.
 */
package dalriren;

import java.awt.Color;

public interface BoardSquare {
    
    public Color getSquareColor();
    public boolean redRobotPresent();
    public boolean blueRobotPresent();
    public Direction robotDirection();
    public SquareType getSquareType();

}
