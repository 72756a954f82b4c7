/*
 * Tracks one robot's position, facing, previous position and facing, last move and remaining
 * paint. locate sets the real state from a long range scan, and simulateMove advances it during
 * the search. simulateMove records prevMove, so moved() tells Board whether to paint the square
 * left behind. positionToShoot and canFire answer shooting questions against another Bot.
 */
package FennoZo;

import java.awt.Color;

import dalriren.BoardSquare;
import dalriren.MoveType;
import dalriren.PaintbotSimulation;

public class Bot implements Cloneable
{
	private Color color;
	private MoveType prevMove;
	private BotDirection dir;
	private BotDirection prevDir;
	private boolean lost;
	private boolean foundThisTime;
	private boolean evade;
	private int row;
	private int prevRow;
	private int col;
	private int prevCol;
	private int paintballs;

	/**
	 * Declared clockwise, and turn and valueOf(int) rely on the order UP, RIGHT, DOWN, LEFT.
	 */
	protected enum BotDirection
	{
		UP,
		RIGHT,
		DOWN,
		LEFT;

		/**
		 * @return the direction faced after turning toward dir
		 */
		protected BotDirection turn(BotDirection dir)
		{
			if(dir == BotDirection.RIGHT)
			{
				switch(this)
				{
				case UP: return RIGHT;
				case RIGHT: return DOWN;
				case DOWN: return LEFT;
				case LEFT: return UP;
				}
			}
			else
			{
				switch(this)
				{
				case UP: return LEFT;
				case RIGHT: return UP;
				case DOWN: return RIGHT;
				case LEFT: return DOWN;
				}				
			}
			throw new AssertionError("Can't turn "+dir);
		}
		protected boolean isParallelTo(BotDirection dir)
		{
			switch(this)
			{
			case UP: case DOWN: if(dir == DOWN || dir == UP) return true;
			else return false;
			case RIGHT: case LEFT: if(dir == RIGHT || dir == LEFT) return true;
				else return false;
			}			
			throw new AssertionError(dir + " isn't a direction.");
		}
		/**
		 * locate feeds this the library direction's ordinal, so the library's constants must
		 * follow the same order.
		 */
		protected static BotDirection valueOf(int dir)
		{
			switch(dir)
			{
			case 0: return UP;
			case 1: return RIGHT;
			case 2: return DOWN;
			case 3: return LEFT;
			default: throw new AssertionError("The integer "+dir+" doesn't specify direction.");
			}
		}
		public String toString()
		{
			switch(this)
			{
			case UP: return "^";
			case RIGHT: return ">";
			case DOWN: return "v";
			case LEFT: return "<";
			}
			throw new AssertionError("Can't represent "+this);
		}
	}

	/**
	 * Starts lost, with position and previous position at -1 and no direction until locate finds
	 * it.
	 */
	protected Bot(Color color)
	{
		this.color = color;
		prevMove = null;
		dir = null;
		prevDir = null;
		lost = true;
		evade = false;
		row = -1;
		prevRow = -1;
		col = -1;
		prevCol = -1;
		paintballs = PaintbotSimulation.MAX_PAINTBLOBS;
	}
	/**
	 * Finds the robot of this bot's color on the long range scan and records its position and direction.
	 * 
	 * @param longScan
	 */
	protected void locate(BoardSquare[][] longScan)
	{
		// Only the first matching cell is used. If none matches, foundThisTime is false but lost,
		// position and direction stay as they were.
		foundThisTime = false;
		for(int i=0; !foundThisTime && i<longScan.length; i++)
			for(int j=0; !foundThisTime && j<longScan[i].length; j++)
				if((longScan[i][j].blueRobotPresent() && color == Color.BLUE) ||
						(longScan[i][j].redRobotPresent() && color == Color.RED))
				{
					lost = false;
					foundThisTime = true;
					prevRow = row;
					prevCol = col;
					prevDir = dir;
					row = i;
					col = j;
					dir = BotDirection.valueOf(longScan[i][j].robotDirection().ordinal());
				}
	}
	/**
	 * adder is +1 for a step toward a larger row or column and -1 toward a smaller one, e.g.
	 * FORWARD facing UP gives row-1. Rotations change only dir and prevDir, leaving prevRow and
	 * prevCol as they were. Other moves change nothing but prevMove.
	 */
	protected void simulateMove(MoveType move)
	{
		int adder = 0;
		prevMove = move;
		if((move == MoveType.FORWARD && (dir==BotDirection.RIGHT || dir == BotDirection.DOWN)) ||
				(move == MoveType.BACKWARD && (dir==BotDirection.LEFT || dir == BotDirection.UP)))
			adder=1;
		else if((move == MoveType.FORWARD && (dir==BotDirection.LEFT || dir == BotDirection.UP)) ||
				(move == MoveType.BACKWARD && (dir==BotDirection.RIGHT || dir == BotDirection.DOWN)))		
			adder=-1;
		if(move == MoveType.FORWARD || move == MoveType.BACKWARD)
			if(dir == BotDirection.DOWN || dir == BotDirection.UP)
			{
				prevRow = row;
				prevCol = col;
				row += adder;
			}
			else
			{
				prevCol = col;
				prevRow = row;
				col += adder;
			}
		else if(move == MoveType.ROTATE_RIGHT)
		{
			prevDir = dir;
			dir = dir.turn(BotDirection.RIGHT);
		}
		else if(move == MoveType.ROTATE_LEFT)
		{
			prevDir = dir;
			dir = dir.turn(BotDirection.LEFT);
		}
	}

	/**
	 * This bot shoots and bot is the target. The target must be in my column, or one column away
	 * and facing toward it, with me facing up or down toward it, or the same by rows with me
	 * facing left or right. Example: me at (5,5) facing UP, target at (2,5) facing DOWN gives
	 * true.
	 */
	protected boolean positionToShoot(Bot bot)
	{
		boolean retVal = false;
		if(canFire())
		{
			if((bot.dir == BotDirection.RIGHT && col - bot.col == 1) ||
					(bot.dir == BotDirection.LEFT && col - bot.col == -1) ||
					(col == bot.col && (bot.dir == BotDirection.DOWN|| bot.dir == BotDirection.UP)))
			{
				if(dir == BotDirection.UP && bot.row < row || dir == BotDirection.DOWN && bot.row > row)
					retVal = true;
			}
			else if(((bot.dir == BotDirection.DOWN && row - bot.row == 1) ||
					(bot.dir == BotDirection.UP && row - bot.row == -1) ||					
					(row == bot.row && (bot.dir == BotDirection.RIGHT|| bot.dir == BotDirection.LEFT))) &&
					(dir == BotDirection.RIGHT && bot.col > col || dir == BotDirection.LEFT && bot.col < col))
				retVal = true;
		}
		return retVal;
	}
	/**
	 * True only after a forward or backward move, the case in which Board paints the square left
	 * behind.
	 */
	protected boolean moved()
	{
		if(prevMove == MoveType.BACKWARD || prevMove == MoveType.FORWARD)
			return true;
		else
			return false;	
	}
	protected void firePaint()
	{
		paintballs--;
	}
	protected Color color()
	{
		return color;
	}
	protected MoveType prevMove()
	{
		return prevMove;
	}
	protected boolean evade()
	{
		return evade;
	}
	protected BotDirection dir()
	{
		return dir;
	}
	protected BotDirection prevDir()
	{
		return prevDir;
	}
	protected boolean lost()
	{
		return lost;
	}
	protected boolean foundThisTime()
	{
		return foundThisTime;
	}
	protected void setLost(boolean lost)
	{
		this.lost = lost;
	}
	protected int row()
	{
		return row;
	}
	protected int prevRow()
	{
		return prevRow;
	}
	protected int col()
	{
		return col;
	}
	protected int prevCol()
	{
		return prevCol;
	}
	protected boolean canFire()
	{
		// The count goes down by one per shot, and firing is allowed while any are left.
		if(paintballs > 0)
			return true;
		else
			return false;
	}
	/**
	 * Every field is a primitive, an enum constant or a Color reference, so the copy can change
	 * position and paint without touching this bot.
	 */
	@Override
	protected Bot clone() throws CloneNotSupportedException
	{
		Bot tmp = (Bot) super.clone();
		tmp.color = color;
		tmp.prevMove = prevMove;
		tmp.dir = dir;
		tmp.prevDir = prevDir;
		tmp.lost = lost;
		tmp.evade = evade;
		tmp.row = row;
		tmp.prevRow = prevRow;
		tmp.col = col;
		tmp.prevCol = prevCol;
		tmp.paintballs = paintballs;
		return tmp;
	}
	/**
	 * Color letter plus facing arrow, e.g. "R^" for a red bot facing up.
	 */
	public String toString()
	{
		if(color == Color.BLUE)
			return "B"+dir;
		else if(color == Color.RED)
			return "R"+dir;
		else
			return "Don't Know Location";
	}
}
