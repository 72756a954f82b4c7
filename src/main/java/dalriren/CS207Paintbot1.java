/*
 * Moves forward while the square ahead is open and rotates right when it is blocked, and on about
 * one call in ten it instead rotates right with the paint flag set. Both LocalScan overloads
 * unwrap the raw short-range array and end in getMove(BoardSquare[][], BoardSquare[][]), which
 * never reads the long-range array. reset must run before any move, because it creates the Random
 * used on every call and records the color.
 */
package dalriren;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;

public class CS207Paintbot1 extends PaintbotControl {

    private Random rnd;
    private Color mycolor;
	
    @Override
    public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
        // The long-range scan is dropped here and null is passed on.
        return getMove(((InternalLocalScan)scan).getRawData(),null);
    }
	
    public MoveRequest getMove(LocalScan scan, BoardSquare [][]longrangescan) {
        return getMove(((InternalLocalScan)scan).getRawData(), longrangescan);
    }
	
    public MoveRequest getMove(BoardSquare shortrangescan[][], BoardSquare longrangescan[][]) {
        /* robot keeps going forward, but if the square ahead is blocked, it rotates right */
        MoveRequest m;
        // Only FOG and NORMAL count as open; any other square type at [1][2] causes a right turn.
        if (shortrangescan[1][2].getSquareType() == SquareType.FOG || shortrangescan[1][2].getSquareType() == SquareType.NORMAL ) {
            m = new MoveRequest(MoveType.FORWARD,false,false);
        }
        else {
            m = new MoveRequest(MoveType.ROTATE_RIGHT,false,false);            
        }
        
        /* with some probability rotate right and paint */
        if (rnd.nextDouble() < 0.1) {
            m = new MoveRequest(MoveType.ROTATE_RIGHT,true,false);            
        }

        return m;
    }

    @Override
    public String getRobotName() {
        String rname;
        // Both branches give the same name, so color does not change it.
        if (mycolor == Color.RED) {
            rname = "CS207 Grading Robot 1";
        }
        else {
            rname = "CS207 Grading Robot 1";
        }
        return rname;
    }

    @Override
    public String getStudentLastName() {
        return "Roe";
    }

    @Override
    public String getStudentID() {
        return "123456789";
    }

    @Override
    public boolean tournamentEntry() {
        return true;
    }

    @Override
    public void reset(Color c, int seed) {
        // Unseeded, so the seed argument has no effect and runs differ.
        rnd = new Random();
        mycolor = c;
    }

    @Override
    public Point findNearestEnemySquare(BoardSquare longscan[][]) {
        return null;
    }

    @Override
    public Point findEnemy(BoardSquare longscan[][]) {
        return null;
    }

    @Override
    public int countMySquares(BoardSquare longscan[][]) {
        return 0;
    }

    @Override
    public int countEnemySquares(BoardSquare longscan[][]) {
        return 0;
    }

    @Override
    public boolean isEnemyNearby(LocalScan scan) {
        return false;
    }

    @Override
    public boolean isEnemyPresent(RelativeDirection d, LocalScan scan) {
        return false;
    }

    @Override
    public boolean isObstaclePresent(RelativeDirection d, LocalScan scan) {
        return false;
    }

}
