package dalriren;

/**
 * Interface for implementing various game tactics.  A Tactic returns a request for the robot to move.
 * It does not directly move the robot, or change the robot's memory or state.
 */

public interface Tactic {

  
  /**
   * Must return a request without moving the robot or changing its memory.
   */
  public MoveRequest generateMove(LocalScan scan, LongRangeScan lrscan);

}
