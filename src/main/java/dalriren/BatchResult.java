/*
 * Holds the outcome of one game between two paintbots, with every per-bot array indexed 0 and 1.
 * The fields are package-private, so same-package code fills them; the accessors and toString only
 * read them. toString turns them into a winner or tie header followed by one line per bot.
 */
package dalriren;

import java.awt.Color;

public class BatchResult {
    
    PaintbotControl paintbot[] = new PaintbotControl[2];
    Color color[] = new Color[2];
    int count[] = new int[2];
    boolean crashed[] = new boolean[2];
    boolean won[] = new boolean[2];
    int totalMoves;
    int seed;
    
    public BatchResult() {
    }
    
    public PaintbotControl paintbot(int i) {
        return paintbot[i];
    }
    
    /**
     * Any color not reference-equal to Color.RED, including null, prints as BLUE.
     */
    public String color(int i) {
        if (color[i] == Color.RED) {
            return "RED";
        }
        else {
            return "BLUE";
        }
    }
    
    public int count(int i) {
        return count[i];
    }
    
    public boolean crashed(int i) {
        return crashed[i];
    }
    
    public boolean won(int i) {
        return won[i];
    }
    
    public int totalMoves() {
        return totalMoves;
    }
    
    public int seed() {
        return seed;
    }
    
    public boolean hasWinner() {
        // True only when exactly one bot won; both winning or neither winning counts as a tie.
        return ( won[0] & !won[1] ) | ( won[1] & !won[0] );
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (hasWinner()) {
            if (won[0]) {
                sb.append( "WINNER "+paintbot[0].getRobotName() );
            }
            if (won[1]) {
                sb.append( "WINNER "+paintbot[1].getRobotName() );
            }
        }
        else {
            sb.append( "TIE " );
        }
        sb.append( " moves "+totalMoves );
        sb.append( " seed "+seed );
        sb.append( "\n" );
        // The newline before index 1 puts each bot on its own line; bot 0 follows the header's
        // newline.
        for (int i = 0; i < 2; i++) {
            if (i==1) sb.append( "\n" );
            sb.append( color(i) );
            sb.append( " "+paintbot[i].getRobotName() );
            sb.append( " ("+paintbot[i].getStudentLastName()+")" );
            sb.append( " squares "+count[i] );
            if (crashed[i]) sb.append( " crashed" );
        }
        return sb.toString();
    }

}
