package unnamed;

/**
 * One spending of points: on what, when, and how many.
 */
public final class ConsumePointsRecord {

	public String title;
	public String date;
	public int amount;
}
