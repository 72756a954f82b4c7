/*
 * Drives a paintbot by keeping a Board model in step with each scan and choosing moves either with
 * a GameTree search or with a fixed turn-toward-opponent routine. Calls enter through
 * getMove(LocalScan, LongRangeScan), which reads long-range data only if the previous move asked
 * for it. They end in getMove(BoardSquare[][], BoardSquare[][]), which updates masterBoard, runs
 * the hit and fire timers, picks a move and then simulates both bots' moves on the board. reset
 * must run before the first getMove, because it creates masterBoard and clears the timers and move
 * counter. The remaining PaintbotControl query methods return fixed null, zero or false values.
 */
package FennoZo;

import java.awt.Color;
import java.awt.Point;

import dalriren.BoardSquare;
import dalriren.InternalLocalScan;
import dalriren.LocalScan;
import dalriren.LongRangeScan;
import dalriren.MoveRequest;
import dalriren.MoveType;
import dalriren.PaintbotControl;
import dalriren.PaintbotSimulation;
import dalriren.RelativeDirection;
import dalriren.SquareType;

public class RobotControlMinmax extends PaintbotControl {

	private static final String BLUE_ROBOT_NAME = "Blue PicoBot";
	
	private static final String RED_ROBOT_NAME = "Red PicoBot";
	
	private static final String LAST_NAME = "Doe";
	
	private static final String STUDENT_ID = "000000000";
	
	private static final boolean TOURNAMENT_ENTRY = true;
	
	/**
	 * Every sixth move sets a long-range request: after reset, moves 6, 12, 18 and so on ask for
	 * one, and the data is read on the following call.
	 */
	private static final int LONGRANGE_SCAN_FREQUENCY = 6;
	
	/**
	 * Carries one move's scan request into the next call; reset does not clear it, so a pending
	 * request survives into a new game.
	 */
	private boolean lrRequested = false;
		
	private Board masterBoard;

	private int moveCount;
	
	private boolean hit;
	
	private int hitTimer;
	
	private int rehitTimer;
	
	private String name;

	private int fireTimer;
	
	private int depth;
	
	public RobotControlMinmax(int depth){		
		// Stored one above the argument, so a constructor value of 2 hands GameTree.nextMove a
		// depth of 3.
		this.depth = depth + 1;		
	}

	@Override
	public MoveRequest getMove(LocalScan scan, LongRangeScan longrangescan) {
		BoardSquare [][]lr = null;
		// The flag is cleared before reading, so each requested scan is used once; otherwise the
		// long-range argument is ignored and null is passed on.
		if(lrRequested){
			lrRequested = false;
			lr = longrangescan.getData();
		}
		return getMove(scan, lr);
	}
	
	/**
	 * Unwraps the local scan into its raw square data.
	 */
	public MoveRequest getMove(LocalScan scan, BoardSquare [][]longrangescan){
		return getMove(((InternalLocalScan)scan).getRawData(), longrangescan);
	}
	
	public MoveRequest getMove(BoardSquare shortRange[][], BoardSquare longRange[][]){
		boolean fire = false;
		MoveType nextMoveType = null;
		boolean evade = false;
		boolean longScan = false;
		moveCount++;
		
		if(longRange != null){
			masterBoard.update(longRange);
		}
		
		// When the board model reports itself lost, the search is skipped: the bot uses
		// defaultMove, never fires and always requests a long-range scan, which the next call
		// feeds to masterBoard.update.
		if(!masterBoard.iAmLost()){
			masterBoard.insertShortRangeScan(shortRange);
			/*V-----------------------------
			 * V-- Shoot Enemies if In front --V
			 *  	-----------------------------*/
			if(masterBoard.oppCanFire()){
				checkHit();
			}
				
			// Fire cooldown: after a shot fireTimer is 3, so the next three calls only count it
			// down 3, 2, 1 to 0, and the fourth call may shoot again.
			if(fireTimer <= 0){
				fire = masterBoard.imInPositionToShoot();
			}
			else{
				fireTimer--;
			}
			
			if(fire){
				masterBoard.meFire();
				fireTimer = 3;
			}
			
			if(moveCount % LONGRANGE_SCAN_FREQUENCY == 0){
				longScan = true;
			}
			
			// evade is never set true here, so while checkHit keeps hit set the bot only turns
			// toward the opponent instead of searching.
			if(hit && !evade){
				nextMoveType = stayFacingOpp();
			}
			else{
				nextMoveType = new GameTree(fire).nextMove(masterBoard, depth);
			}
			// Advances the model by our chosen move together with the opponent move predicted by
			// oppDefaultMove.
			masterBoard.simulateMoves(nextMoveType, oppDefaultMove());
		}
		else{
			nextMoveType = defaultMove(shortRange);
			fire = false;
			longScan = true;
		}

		lrRequested = longScan;
		
		return new MoveRequest(nextMoveType, fire);
	}
	
	/**
	 * Fallback when lost: forward if the square at [1][2] is FOG or NORMAL, otherwise rotate
	 * right.
	 */
	private MoveType defaultMove(BoardSquare [][] shortRange){
		MoveType m;
		if((shortRange[1][2].getSquareType() == SquareType.FOG) || (shortRange[1][2].getSquareType() == SquareType.NORMAL)){
			m = MoveType.FORWARD;
		}
		else{
			m = MoveType.ROTATE_RIGHT;
		}

		return m;
		
	}
	
	/**
	 * Predicts the opponent with a similar rule: forward unless the board judges that move bad
	 * from the opponent's row, column and direction, else rotate right.
	 */
	private MoveType oppDefaultMove(){
		int oppRow = masterBoard.oppRow();
		int oppCol = masterBoard.oppCol();
		return (!masterBoard.isBadMove(oppRow, oppCol, masterBoard.oppDir(), MoveType.FORWARD)) ? MoveType.FORWARD : MoveType.ROTATE_RIGHT;
	}
	
	/**
	 * Check if other bot has just hit us with fire. If yes, stop current moves 
	 * changing direction to direction of opponent.
	 */
	private void checkHit(){
		// With L as DIRTY_PAINT_LENGTH: a first detected hit with rehitTimer at 0 sets both timers
		// to L, each later call counts both down, and hit clears when hitTimer reaches 0.
		// rehitTimer stays above 0 after that only if oppCrossedPath refreshed it to L; a new hit
		// then takes hitTimer from rehitTimer's remaining count.
		if(!hit){
			hit = masterBoard.iPaintedWrongColor();
			if(hit){
				masterBoard.oppFire();
				if(rehitTimer >= 1){
					hitTimer = rehitTimer;
				}
				else{
					rehitTimer = PaintbotSimulation.DIRTY_PAINT_LENGTH;
					hitTimer = PaintbotSimulation.DIRTY_PAINT_LENGTH;
				}
			}
		}
		else{
			hitTimer--;
			rehitTimer--;
		}
		hit = (hitTimer > 0);
		
		if (masterBoard.oppCrossedPath()) {
			rehitTimer = PaintbotSimulation.DIRTY_PAINT_LENGTH;
		}
	}
	
	/**
	 * Returns one rotation toward the opponent, or DO_NOTHING when no case matches. With parallel
	 * bots and me facing UP, a larger opponent column gives ROTATE_RIGHT and a smaller one gives
	 * ROTATE_LEFT; in the same column it gives ROTATE_RIGHT only if myRow < oppRow. The other
	 * three directions mirror this rule.
	 */
	private MoveType stayFacingOpp(){
		Bot.BotDirection direction;
		MoveType retVal = MoveType.DO_NOTHING;
		int myRow = masterBoard.myRow();
		int oppRow = masterBoard.oppRow();
		int myCol = masterBoard.myCol();
		int oppCol = masterBoard.oppCol();
		
		if(masterBoard.botsParallel()){
			direction = masterBoard.myDir();
			switch(direction){
			case UP:
				if(myCol < oppCol){
					retVal = MoveType.ROTATE_RIGHT;
				}
				else if(myCol > oppCol){
					retVal = MoveType.ROTATE_LEFT;
				}
				else{
					if(myRow < oppRow){
						retVal = MoveType.ROTATE_RIGHT;
					}
				}
				break;
			case RIGHT:
				if(myRow < oppRow){
					retVal = MoveType.ROTATE_RIGHT;
				}
				else if(myRow > oppRow){
					retVal = MoveType.ROTATE_LEFT;
				}
				else{
					if(myCol > oppCol){
						retVal = MoveType.ROTATE_RIGHT;
					}
				}
				break;
			case DOWN:
				if(myCol > oppCol){
					retVal = MoveType.ROTATE_RIGHT;
				}
				else if(myCol < oppCol){
					retVal = MoveType.ROTATE_LEFT;
				}
				else{
					if(myRow > oppRow){
						retVal = MoveType.ROTATE_RIGHT;
					}
				}
				break;
			case LEFT:
				if(myRow > oppRow){
					retVal = MoveType.ROTATE_RIGHT;
				}
				else if(myRow < oppRow){
					retVal = MoveType.ROTATE_LEFT;
				}
				else{
					if(myCol < oppCol){
						retVal = MoveType.ROTATE_RIGHT;
					}
				}
				break;
			}
		}
		else{
			// Non-parallel case: each direction turns only when the opponent lies on one side of
			// my row or column (for UP, myRow <= oppRow); if the other coordinate matches too, the
			// opponent's direction picks the turn.
			direction = masterBoard.myDir();
			switch(direction){
			case UP:
				if(myRow <= oppRow){
					if(myCol > oppCol){
						retVal = MoveType.ROTATE_LEFT;
					}
					else if(myCol < oppCol){
						retVal = MoveType.ROTATE_RIGHT;
					}
					else{
						if(masterBoard.oppDir() == Bot.BotDirection.LEFT){
							retVal = MoveType.ROTATE_LEFT;
						}
						else{
							retVal = MoveType.ROTATE_RIGHT;
						}
					}
				}
				break;
			case RIGHT:
				if(myCol >= oppCol){
					if(myRow > oppRow){
						retVal = MoveType.ROTATE_LEFT;
					}
					else if(myRow < oppRow){
						retVal = MoveType.ROTATE_RIGHT;
					}
					else{
						if(masterBoard.oppDir() == Bot.BotDirection.UP){
							retVal = MoveType.ROTATE_LEFT;
						}
						else{
							retVal = MoveType.ROTATE_RIGHT;
						}
					}
				}
				break;
			case DOWN:
				if(myRow >= oppRow){
					if(myCol < oppCol){
						retVal = MoveType.ROTATE_LEFT;
					}
					else if(myCol > oppCol){
						retVal = MoveType.ROTATE_RIGHT;
					}
					else{
						if(masterBoard.oppDir() == Bot.BotDirection.RIGHT){
							retVal = MoveType.ROTATE_LEFT;
						}
						else{
							retVal = MoveType.ROTATE_RIGHT;
						}
					}
				}
				break;
			case LEFT:
				if(myCol <= oppCol){
					if(myRow < oppRow){
						retVal = MoveType.ROTATE_LEFT;
					}
					else if(myRow > oppRow){
						retVal = MoveType.ROTATE_RIGHT;
					}
					else{
						if(masterBoard.oppDir() == Bot.BotDirection.DOWN){
							retVal = MoveType.ROTATE_LEFT;
						}
						else{
							retVal = MoveType.ROTATE_RIGHT;
						}
					}
				}
				break;
			}
		}
		
	
		return retVal;
	}

	@Override
	public void reset(Color c, int seed) {
		// Picks the name by reference equality with Color.BLUE; any other color object gets the
		// red name.
		name = (c == Color.BLUE) ? BLUE_ROBOT_NAME : RED_ROBOT_NAME;
		// A fresh Board for each game; the timers and moveCount are zeroed, so the fire and
		// long-scan schedules restart.
		masterBoard = new Board(c);
		hit = false;
		hitTimer = 0;
		rehitTimer = 0;
		moveCount = 0;
		fireTimer = 0;
	}

	@Override
	public String getRobotName() {
		return name;
	}

	@Override
	public String getStudentLastName() {
		return LAST_NAME;
	}

	@Override
	public String getStudentID() {
		return STUDENT_ID;
	}

	@Override
	public boolean tournamentEntry() {
		return TOURNAMENT_ENTRY;
	}

	@Override
	public Point findNearestEnemySquare(BoardSquare[][] longscan) {
		return null;
	}

	@Override
	public Point findEnemy(BoardSquare[][] longscan) {
		return null;
	}

	@Override
	public int countMySquares(BoardSquare[][] longscan) {
		return 0;
	}

	@Override
	public int countEnemySquares(BoardSquare[][] longscan) {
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
