/*
 * Chooses my next move by a depth-limited search. nextMove first rebuilds the table of allowed
 * moves for each square and facing from the board's isBadMove. minMaxChoose then tries each
 * allowed move of mine on a cloned board with the opponent idle, recursing until depth runs out
 * and scoring the leaves with Evaluator. The top level stores the best move for nextMove to
 * return.
 */
package FennoZo;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import FennoZo.Bot.BotDirection;
import dalriren.MoveType;

public class GameTree 
{
	/**
	 * A raw generic array, so its creation is unchecked. Cells for rock or unknown squares are not
	 * written by generateMovesList.
	 */
	private Map<Bot.BotDirection,EnumSet<MoveType>>[][] movesList;//Legal moves for each square and direction
	private MoveType bestMove;//Current move Chosen by minmax
	/**
	 * When set, rotations are left out of the search.
	 */
	private boolean fire;
	private int startDepth;//Depth the current search started at

	protected GameTree(boolean fire)
	{
		this.fire = fire;
		movesList = new Map[Board.BOARD_WIDTH][Board.BOARD_WIDTH];
	}
	protected MoveType nextMove(Board board, int depth)
	{
		startDepth = depth;
		generateMovesList(board);
		minMaxChoose(board,depth);
		return bestMove;
	}
	private void generateMovesList(Board board)
	{
		for (int i = 0; i < Board.BOARD_WIDTH; i++)// eliminate moves into walls, rocks or unknown squares
			for (int j = 0; j < Board.BOARD_WIDTH; j++)
			{
				if (!board.square(i, j).isBad())
				{
					movesList[i][j] = new EnumMap<Bot.BotDirection,EnumSet<MoveType>>(BotDirection.class);
					for (Bot.BotDirection dir : Bot.BotDirection.values())
                    {
						movesList[i][j].put(dir, EnumSet.noneOf(MoveType.class));
                        for (MoveType move : MoveType.values()) 
                        {
    						if (!board.isBadMove(i, j, dir, move))
    							movesList[i][j].get(dir).add(move);                                
                        }
                    }
				}
			}
	}
	/**
	 * Each level maximizes over my moves only, and restoring from backup after every trial starts
	 * each sibling move from the same board. Example: at depth 2, two of my moves are applied and
	 * the result is scored. With no allowed move the result is Integer.MIN_VALUE and bestMove
	 * stays DO_NOTHING.
	 */
	protected int minMaxChoose(Board originalBoard, int depth)
	{

		if(depth > 0)
			try
			{
				Board board = originalBoard.clone();
				Board backup = board.clone();

				int bestScore = Integer.MIN_VALUE;
				MoveType bestMove = MoveType.DO_NOTHING;
				int myRow = board.myRow();
				int myCol = board.myCol();
				BotDirection myDir = board.myDir();
				// Needs a table entry for my current square and facing; simulated steps only go
				// where isBadMove allowed.
				for(MoveType myMove : movesList[myRow][myCol].get(myDir))				
					if(myMove != null && (!fire || 
							!(myMove == MoveType.ROTATE_RIGHT || myMove == MoveType.ROTATE_LEFT)) &&
								myMove != MoveType.DO_NOTHING)
					{
						board.simulateMoves(myMove, MoveType.DO_NOTHING);
						int tmpScore = minMaxChoose(board, depth-1);
						if(tmpScore > bestScore)
						{
							bestScore = tmpScore;
							bestMove = myMove;
						}
						board = backup.clone();
					}
				// Only the top level, where the search started, records the chosen move.
				if(depth == startDepth)
					this.bestMove = bestMove;
				return bestScore;
			}
			catch (CloneNotSupportedException cnse)
			{
				System.err.println ( "minMaxChoose: " + cnse.getMessage() + ":\n\n" );
				cnse.printStackTrace();
				System.err.println("bad");
				return -1;
			}
		else
			return Evaluator.score(originalBoard);
	}
}
