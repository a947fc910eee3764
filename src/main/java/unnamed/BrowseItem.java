package unnamed;

/**
 * One option of a Browse list: its id and the title shown for it.
 */
public final class BrowseItem {

	public final int id;
	public final String title;

	public BrowseItem(int id, String title) {
		this.id = id;
		this.title = title;
	}
}
