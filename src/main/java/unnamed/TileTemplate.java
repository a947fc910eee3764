package unnamed;

/** The card layout a tile is drawn with; its view type is the layout id. */
public final class TileTemplate {
    public final int layoutId;
    public final int viewType;

    public TileTemplate(int layoutId) {
        this.layoutId = layoutId;
        this.viewType = layoutId;
    }
}
