package unnamed;

/** A tile's place in a cluster grid and the template it is drawn with. */
public final class TileSlot {
    public final TileTemplate template;
    public final int column;
    public final int row;

    public TileSlot(TileTemplate template, int column, int row) {
        this.template = template;
        this.column = column;
        this.row = row;
    }
}
