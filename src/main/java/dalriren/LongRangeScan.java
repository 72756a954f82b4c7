package dalriren;

/**
 * The long range scan gives a random subset of the full board status.
 */
public interface LongRangeScan {
	/**
	 * @return A grid holding a subset of the current board status; null
	 * indicates in-bounds but no info available. A non-null array will not have
	 * entries that are null.
	 */
	public BoardSquare[][] getData();
}
