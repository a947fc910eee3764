package unnamed;

/**
 * One way of earning points: what it is and how many it gives.
 */
public final class PointsRecord {

	public String title;
	public String description;
	public int points;
}
