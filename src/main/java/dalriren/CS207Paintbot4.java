/*
 * Starts from the square-ahead rule (a blocked square or one in its own color gives a right turn,
 * otherwise forward), then lets several random overrides replace the move or add painting, and
 * finally breaks rotation streaks with a forced move. Later overrides win over earlier ones.
 * rotate_count carries state across calls until a forced forward move or reset clears it. The
 * LocalScan entry points unwrap the raw short-range array and end in the BoardSquare overload,
 * which never reads the long-range argument. reset must run first to create the Random and clear
 * the counter.
 */
package dalriren;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;

public class CS207Paintbot4 extends PaintbotControl {

    private int rotate_count = 0;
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
        /* robot keeps going forward, but if the square ahead is blocked or already its own color, it rotates right */
        MoveRequest m;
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

        /* with some small probability rotate and paint regardless of color or move */
        if (rnd.nextDouble() < 0.05) {
            m = new MoveRequest(MoveType.ROTATE_RIGHT,true,false);             
        }

        // Each random test draws a fresh number, so both turn overrides can fire in one call, and
        // the left turn, checked second, then wins.
        if (rnd.nextDouble() < 0.05) {
            m = new MoveRequest(MoveType.ROTATE_LEFT,true,false);             
        }

        // Sets the paint flag on whatever move survived, on about one call in ten.
        if (rnd.nextDouble() < 0.1) {
            m = new MoveRequest(m.getMovetype(),true,false);             
        }

        // Counts rotations across calls; the count is cleared by reset() and by the forward move
        // below.
        if ( (m.getMovetype() == MoveType.ROTATE_LEFT) | (m.getMovetype() == MoveType.ROTATE_RIGHT)) {
            rotate_count++;
        }
        /* after too many rotations, break out by moving forward when possible */
        if (rotate_count > 3) {
            // Trace: rotations bring the count to 1, 2 and 3, and the fourth makes it 4 and forces
            // this step. If the square ahead is blocked, the bot turns left with paint and the
            // count stays above 3, so the next call is forced again whatever its move. Once the
            // square is open, it moves forward with paint and the count returns to 0.
            if (shortrangescan[1][2].getSquareType() != SquareType.FOG && shortrangescan[1][2].getSquareType() != SquareType.NORMAL ) {
                m = new MoveRequest(MoveType.ROTATE_LEFT,true,false);
            }
            else {            
                m = new MoveRequest(MoveType.FORWARD,true,false);
                rotate_count = 0;
            }
        }

        return m;
    }

    @Override
    public String getRobotName() {
        String rname;
        if (mycolor == Color.RED) {
            rname = "CS207 Grading Robot 4";
        }
        else {
            rname = "CS207 Grading Robot 4";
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
        // Unseeded Random, so the seed argument has no effect; clearing rotate_count keeps a
        // streak from the last game out of this one.
        rnd = new Random();
        mycolor = c;
        rotate_count = 0;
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
