package unnamed;

/** An entry of a paged list as it is parcelled: its id and its title. */
public class PageItem {
    public final int id;
    public final String title;

    public PageItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
