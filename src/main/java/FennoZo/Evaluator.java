package FennoZo;

public class Evaluator
{	
	/**
	 * Starts at -5; each of my squares adds 1 and each opponent square takes 1 off. My squares
	 * count once more in the return, so 10 mine and 4 theirs gives -5 + 6 + 10 = 11 before
	 * position terms.
	 */
	protected static int score(Board board)
	{
		int score = -5;
		int mySquares = 0;
		for(int i=0; i<Board.BOARD_WIDTH; i++)
			for(int j=0; j< Board.BOARD_WIDTH; j++)
				if(board.isMyColorSquare(i,j))
                {
					score++;
                    mySquares++;            
                }
				else if(board.isOppColorSquare(i,j))
					score--;
        //If I am not standing on my own color
		if(!board.isMyColorSquare(board.myRow(), board.myCol()))
		{
			score++;
			if(board.isOppColorSquare(board.myRow(), board.myCol()))
				score++;
		}
        //If the opponent is not standing on its own color
		if(!board.isOppColorSquare(board.oppRow(),board.oppCol()))
	    {
			score--;
			if(board.isMyColorSquare(board.oppRow(), board.oppCol()))
				score--;
		}
        return score + mySquares;
	}
}
