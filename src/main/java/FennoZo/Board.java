/*
 * Keeps this bot's 15×15 map of square colors, rocks and unknown squares, plus one Bot tracker for
 * itself and one for the opponent. Each turn, update merges the long range scan;
 * insertShortRangeScan then overlays the 5×5 short scan, which needs my position from a prior
 * locate. GameTree clones the board, plays moves through simulateMoves, which paint the squares
 * the bots leave, and scores the results through the color queries. Bot positions are -1 until
 * found, so several queries guard negative indices.
 */
package FennoZo;

import java.awt.Color;

import FennoZo.Bot.BotDirection;
import dalriren.BoardSquare;
import dalriren.MoveType;
import dalriren.SquareType;

public class Board implements Cloneable
{
	protected static final int BOARD_WIDTH = 15;

	/**
	 * Indexed [row][col]. Every cell starts UNKNOWN and keeps its last value when a scan gives
	 * nothing new.
	 */
	private Square[][] board;
	private Bot me;
	private Bot opp;
	private int oppLostCount;

	protected Board(Color color)
	{
		board = new Square[BOARD_WIDTH][BOARD_WIDTH];
		// Any color other than blue makes this bot red, and the opponent takes the other of the
		// two.
		me = new Bot(color==Color.BLUE?color:Color.RED);
		opp = new Bot(color==Color.BLUE?Color.RED:Color.BLUE);
		oppLostCount = 0;
		for(int i=0; i<board.length; i++)
			for(int j=0; j<board[i].length; j++)
				board[i][j] = Square.UNKNOWN;
	}
	protected void update(BoardSquare[][] longScan)
	{
		if(me.lost())
			me.locate(longScan);		
		opp.locate(longScan);
		for(int i=0; i<longScan.length; i++)
			for(int j=0; j<longScan[i].length; j++)
				board[i][j] = convert(longScan[i][j], board[i][j], true);
	}

	// The short range scan is relative to my facing, so rotate it into board coordinates
	protected void insertShortRangeScan(BoardSquare[][] shortScan)
	{
		// The scan is a square 5×5 window centered on me, so its top-left corner is two rows and
		// two columns before my position. Wall cells are skipped and leave the map as it was.
		// Example: facing RIGHT at (7,7), scan cell (0,0) is written to board (5,9).
		int rowOffset = me.row() - 2;
		int colOffset = me.col() - 2;
		for(int i=0; i<shortScan.length; i++)
			for(int j=0; j<shortScan.length; j++)
				if(shortScan[i][j].getSquareType() != SquareType.WALL)						
					switch(me.dir())
					{
					case UP: 
						board[rowOffset+i][colOffset+j] = convert(shortScan[i][j], board[rowOffset+i][colOffset+j], false);
						break;
					case RIGHT: 
						board[rowOffset+j][colOffset+4-i] = convert(shortScan[i][j], board[rowOffset+j][colOffset+4-i], false);
						break;
					case DOWN: 
						board[rowOffset+4-i][colOffset+4-j] = convert(shortScan[i][j], board[rowOffset+4-i][colOffset+4-j], false);
						break;
					case LEFT: 
						board[rowOffset+4-j][colOffset+i] = convert(shortScan[i][j], board[rowOffset+4-j][colOffset+i], false);									
						break;
					}
	}

	/**
	 * Normal squares, and in short range also fog squares, become RED if painted red or holding
	 * the red robot, else BLUE likewise, else WHITE. Rock and fog-rock give ROCK, and long-range
	 * fog keeps current. Red is tested first, so a red square under the blue robot stays RED.
	 */
	private Square convert(BoardSquare square, Square current, boolean longRange)
	{
		SquareType type = square.getSquareType();
		Square retVal = current;
		if(type == SquareType.NORMAL || (!longRange && type == SquareType.FOG))
		{
			Color color = square.getSquareColor();
			if(color == Color.RED || square.redRobotPresent())
				retVal = Square.RED;
			else if(color == Color.BLUE || square.blueRobotPresent())
				retVal = Square.BLUE;
			else
				retVal = Square.WHITE;
		}
		else if(type == SquareType.ROCK || type == SquareType.FOGROCK)
			retVal = Square.ROCK;
		return retVal;
	}

	protected boolean iAmLost()
	{
		return me.lost();
	}

	/**
	 * Step moves test the square ahead or behind; rotations test the side square the bot would
	 * face after turning. Example: facing UP, ROTATE_RIGHT gives adder 1 and tests (row, col+1).
	 * The bounds test comes first, so board is never indexed at -1 or 15.
	 */
	protected boolean isBadMove(int row, int col, BotDirection dir, MoveType move)
	{
		int adder = 0;
		if((move == MoveType.FORWARD && (dir==BotDirection.RIGHT || dir == BotDirection.DOWN)) ||
				(move == MoveType.BACKWARD && (dir==BotDirection.LEFT || dir == BotDirection.UP)) ||
				(move == MoveType.ROTATE_RIGHT && (dir==BotDirection.UP || dir == BotDirection.RIGHT)) ||
				(move == MoveType.ROTATE_LEFT && (dir==BotDirection.LEFT || dir == BotDirection.DOWN)))		
			adder=1;
		else
			adder=-1;
		if(move == MoveType.FORWARD || move == MoveType.BACKWARD)
			if(dir == BotDirection.DOWN || dir == BotDirection.UP)
				row += adder;
			else
				col += adder;
		else if(dir == BotDirection.DOWN || dir == BotDirection.UP)
			col += adder;
		else
			row += adder;
		if(row == -1 || row == BOARD_WIDTH || col == -1 || col == BOARD_WIDTH || board[row][col].isBad())
			return true;
		else
			return false;

	}
	/**
	 * Walks seperation() squares from the bot with the smaller row or column, stopping at the
	 * first rock. When the rows differ it walks my column. Example: me at (3,2), opponent at
	 * (3,6): cells (3,2) through (3,5) are checked.
	 */
	protected boolean rockBetweenUs()
	{
		int i=0,j=0,k=0;
		boolean sameRow = false;
		boolean retVal = false;
		boolean noRocks = true;

		if(me.row() == opp.row())
		{
			sameRow = true;
			i = me.row();
			if(me.col() < opp.col())
				j = me.col();
			else
				j = opp.col();
		}
		else
		{
			j = me.col();
			if(me.row() < opp.row())
				i = me.row();
			else
				i = opp.row();
		}
		for(;noRocks && k<seperation();k++)
		{
			if(board[i][j] == Square.ROCK)
			{
				noRocks = false;
				retVal = true;
			}
			if(sameRow)
				j++;
			else
				i++;
		}
		return retVal;
	}

	/**
	 * True when both bots are located and my row lies between the opponent's previous and current
	 * rows inclusive, in either order, or my column does so for its columns.
	 */
	protected boolean oppCrossedPath()
	{
		if(!opp.lost() && ! me.lost() && ((opp.prevRow() <= me.row() && me.row() <= opp.row()) ||
				(opp.prevRow() >= me.row() && me.row() >= opp.row()) ||
				(opp.prevCol() <= me.col() && me.col() <= opp.col()) ||
				(opp.prevCol() >= me.col() && me.col() >= opp.col())))
			return true;
		else
			return false;
	}
	/**
	 * The opponent moves first, then me. Only a forward or backward step paints, and what it
	 * paints is the square left behind. A lost opponent is not moved.
	 */
	protected void simulateMoves(MoveType myMove, MoveType oppMove)
	{
		if(!opp.lost() && oppMove != MoveType.DO_NOTHING)
		{
			opp.simulateMove(oppMove);
			if(opp.moved())
				board[opp.prevRow()][opp.prevCol()] = Square.valueOf(opp.color());
		}		
		if(myMove != MoveType.DO_NOTHING)
		{
			me.simulateMove(myMove);
			if(me.moved())
				board[me.prevRow()][me.prevCol()] = Square.valueOf(me.color());
		}
	}

	protected void oppFire()
	{
		opp.firePaint();
	}
	
	protected void meFire()
	{
		me.firePaint();
	}
	
	protected void upOppLostCount()
	{
		oppLostCount++;
	}

	/**
	 * prevRow is -1 until a bot has been placed twice, and the early false keeps board from being
	 * indexed at -1.
	 */
	protected boolean iPaintedWrongColor()
	{
		if(me.prevRow() < 0)
			return false;
		else if(me.moved() && board[me.prevRow()][me.prevCol()] != Square.valueOf(me.color()))
			return true;
		else
			return false;
	}

	protected boolean botsParallel()
	{
		return me.dir().isParallelTo(opp.dir());
	}

	// Manhattan distance between the two bots
	protected int seperation()
	{
		return Math.abs(me.row()-opp.row()) + Math.abs(me.col()-opp.col());
	}

	protected boolean collision()
	{
		if(me.row() == opp.row() && me.col() == opp.col())
			return true;
		else
			return false;
	}

	protected boolean imInPositionToShoot()
	{
		return me.positionToShoot(opp);
	}

	protected boolean oppInPositionToShoot()
	{
		return opp.positionToShoot(me);
	}

	protected boolean oppCanFire()
	{
		return opp.canFire();
	}

	protected Square square(int row, int col)
	{
		return board[row][col];
	}
	/**
	 * Negative indices, such as -1 for an unlocated bot, give false; indices of 15 or more are not
	 * checked.
	 */
	protected boolean isMyColorSquare(int row, int col)
	{
		if(row >= 0 && col >= 0)
		{
			if(board[row][col] == Square.valueOf(me.color()))
				return true;
			else
				return false;
		}
		else
			return false;
	}
	protected boolean isOppColorSquare(int row, int col)
	{
		if(row >= 0 && col >= 0)
		{
			if(board[row][col] == Square.valueOf(opp.color()))
				return true;
			else
				return false;
		}
		else
			return false;
	}
	protected int myRow()
	{
		return me.row();
	}

	protected int oppRow()
	{
		return opp.row();
	}

	protected int myCol()
	{
		return me.col();
	}

	protected int oppCol()
	{
		return opp.col();
	}

	protected BotDirection myDir()
	{
		return me.dir();
	}

	protected BotDirection oppDir()
	{
		return opp.dir();
	}
	
	protected MoveType myPrevMove()
	{
		return me.prevMove();
	}
	
	/**
	 * ROCK and UNKNOWN are bad, so move generation treats unexplored squares like rocks. toString
	 * prints the ordinals 0 to 4.
	 */
	protected enum Square
	{
		WHITE
		{
			protected boolean isBad()
			{
				return false;
			}
		},
		RED
		{
			protected boolean isBad()
			{
				return false;
			}
		},
		BLUE
		{
			protected boolean isBad()
			{
				return false;
			}
		},
		ROCK
		{
			protected boolean isBad()
			{
				return true;
			}
		},
		UNKNOWN
		{
			protected boolean isBad()
			{
				return true;
			}
		};

		protected abstract boolean isBad();
		/**
		 * Only white, red and blue map to squares; any other color, null included, throws an
		 * AssertionError.
		 */
		protected static Square valueOf(Color color)
		{
			if(color == Color.WHITE)
				return WHITE;
			else if(color == Color.RED)
				return RED;
			else if(color == Color.BLUE)
				return BLUE;
			else
				throw new AssertionError("Squares can't be "+color);
		}
	}
	/**
	 * The grid is copied cell by cell into a new array, so simulated moves on the copy leave this
	 * board alone. Both bots are cloned too.
	 */
	@Override
	protected Board clone() throws CloneNotSupportedException
	{
		Board tmp = (Board) super.clone();
		tmp.me = me.clone();
		tmp.opp = opp.clone();
		tmp.board = new Square[BOARD_WIDTH][BOARD_WIDTH];
		tmp.oppLostCount = oppLostCount;
		for(int i=0; i<board.length; i++)
			for(int j=0; j<board.length; j++)
				tmp.board[i][j] = board[i][j];
		return tmp;
	}
	/**
	 * My bot is drawn before the opponent, so on a shared square only mine shows.
	 */
	@Override
	public String toString()
	{
		String retVal = " ----------------------------------------------------------------------------" +
			"\n";
		for(int i=0; i<BOARD_WIDTH; i++)
		{
			for(int j=0; j<BOARD_WIDTH; j++)
				if(me.row() == i && me.col() == j)
					retVal += " | "+me;
				else if(opp.row() == i && opp.col() == j)
					retVal += " | "+opp;
				else
					retVal += " | "+board[i][j].ordinal()+" ";
			retVal += " |\n";
			retVal += " ----------------------------------------------------------------------------" +
			"\n";
		}
		return retVal;
	}
}
