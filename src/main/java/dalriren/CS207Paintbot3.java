/*
 * Moves forward onto open squares not yet painted in its own color and rotates right in every
 * other case, both when the square ahead is blocked and when it already holds the bot's color. The
 * LocalScan entry points unwrap the raw short-range array and end in the BoardSquare overload,
 * which never reads the long-range argument. reset must run before the first move to create the
 * Random and record the color.
 */
package dalriren;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;

public class CS207Paintbot3 extends PaintbotControl {

    private Random rnd;
    private Color mycolor;
    private int rotate_count = 0;
    private Color other;

    @Override
    public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
        return getMove(((InternalLocalScan)scan).getRawData(),null);
    }
	
    public MoveRequest getMove(LocalScan scan, BoardSquare [][]longrangescan) {
        return getMove(((InternalLocalScan)scan).getRawData(), longrangescan);
    }
	
    public MoveRequest getMove(BoardSquare shortrangescan[][], BoardSquare longrangescan[][]) {
        /* robot keeps going forward, but if the square ahead is blocked or already its own color, it rotates right */
        MoveRequest m;
        // Type is checked before color: a blocked square gives a right turn whatever its color,
        // and only FOG or NORMAL squares reach the color test.
        if (shortrangescan[1][2].getSquareType() != SquareType.FOG && shortrangescan[1][2].getSquareType() != SquareType.NORMAL ) {
            m = new MoveRequest(MoveType.ROTATE_RIGHT,false,false);
        }
        else if (shortrangescan[1][2].getSquareColor() != mycolor) {
            m = new MoveRequest(MoveType.FORWARD,false,false);            
        }
        else {
            m = new MoveRequest(MoveType.ROTATE_RIGHT,false,false);              
        }
        
        if (rnd.nextDouble() < 0.1) {
            m = new MoveRequest(m.getMovetype(),m.isRequest_paint_fire(),false);             
        }


        return m;
    }

    @Override
    public String getRobotName() {
        String rname;
        // Both colors get the same name.
        if (mycolor == Color.RED) {
            rname = "CS207 Grading Robot 3";
        }
        else {
            rname = "CS207 Grading Robot 3";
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
        // Unseeded, so runs are not repeatable; the seed argument is ignored.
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
