/*
 * Chooses each move from the square ahead alone. Blocked squares cause a left turn, open squares
 * not painted in the bot's own color are entered, and open squares already in its color cause a
 * right turn. The LocalScan entry points unwrap the raw short-range array and end in the
 * BoardSquare overload, which never reads the long-range argument. reset must run first to create
 * the Random and record the bot's color.
 */
package dalriren;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;

public class CS207Paintbot2 extends PaintbotControl {

    private Random rnd;
    private Color mycolor,other;

    @Override
    public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
        return getMove(((InternalLocalScan)scan).getRawData(),null);
    }
	
    public MoveRequest getMove(LocalScan scan, BoardSquare [][]longrangescan) {
        return getMove(((InternalLocalScan)scan).getRawData(), longrangescan);
    }
	
    public MoveRequest getMove(BoardSquare shortrangescan[][], BoardSquare longrangescan[][]) {
        /* robot keeps going forward, but if the square ahead is blocked, it rotates left, if it bumps into its own square, it turns right */
        MoveRequest m;
        // Blocked means any type other than FOG or NORMAL; type is tested before color, so a
        // blocked square of any color gives a left turn.
        if (shortrangescan[1][2].getSquareType() != SquareType.FOG && shortrangescan[1][2].getSquareType() != SquareType.NORMAL ) {
            m = new MoveRequest(MoveType.ROTATE_LEFT,false,false);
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
        // Both branches give the same name.
        if (mycolor == Color.RED) {
            rname = "CS207 Grading Robot 2";
        }
        else {
            rname = "CS207 Grading Robot 2";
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
        // Unseeded Random; the seed argument is not used.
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
