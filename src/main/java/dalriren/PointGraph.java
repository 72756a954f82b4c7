/*
 * Turns a board grid into an unweighted graph of Points, one per square, joined to their up, down,
 * left and right neighbours when both ends are accessible, and finds paths on it by breadth-first
 * search. board must be non-null, rectangular, at least one row long and free of null squares.
 */
package dalriren;

import java.awt.Point;
import java.util.ArrayList;

public class PointGraph {

  public static SimpleGraph<Point> getGraph(BoardSquare[][] board) {
    int ROWS = board.length;
    int COLS = board[0].length;
    Point[][] vertices = new Point[board.length][board[0].length];
    SimpleGraph<Point> graph = new SimpleGraph<Point>();

    // Add vertices.
    for (int row = 0; row < board.length; ++row) {
      for (int col = 0; col < board[0].length; ++col) {
        // x holds the row and y the column, so callers' points must use that order.
        vertices[row][col] = new Point(row, col);
        graph.addVertex(vertices[row][col]);
      }
    }

    // Add edges.
    for (int row = 0; row < board.length; ++row) {
      for (int col = 0; col < board[0].length; ++col) {
        BoardSquare square = board[row][col];
        // Blocked squares stay as vertices but get no edges from either side.
        if (!isAccessible(square)) {
          continue;
        }

        if (row > 0 && isAccessible(board[row - 1][col])) {
          graph.addEdge(vertices[row][col], vertices[row - 1][col]);
        }

        if (col > 0 && isAccessible(board[row][col - 1])) {
          graph.addEdge(vertices[row][col], vertices[row][col - 1]);
        }

        if (row < ROWS - 1 && isAccessible(board[row + 1][col])) {
          graph.addEdge(vertices[row][col], vertices[row + 1][col]);
        }

        if (col < COLS - 1 && isAccessible(board[row][col + 1])) {
          graph.addEdge(vertices[row][col], vertices[row][col + 1]);
        }
      }
    }
    return graph;
  }

  public static ArrayList<Point> getPath(Point src, Point dst, BoardSquare[][] board) {
    SimpleGraph<Point> graph = getGraph(board);
    ArrayList<Point> path = graph.breadthFirst(src, dst);
    return path;
  }

  /**
   * Only ROCK and FOGROCK block; fog alone and every other type pass.
   */
  private static boolean isAccessible(BoardSquare square) {
    if (square.getSquareType() == SquareType.ROCK
     || square.getSquareType() == SquareType.FOGROCK ) {
      return false;
    } else {
      return true;
    }
  }
}
