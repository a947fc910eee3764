package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A cluster's grid: its size, whether rows stack by height, and one slot per tile. */
public final class TileLayout {
    private final int columnCount;
    private final int rowCount;
    private final boolean stacked;
    private final List<TileSlot> slots;

    public TileLayout(int columnCount, int rowCount, boolean stacked, List<TileSlot> slots) {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.stacked = stacked;
        this.slots = new ArrayList<TileSlot>(slots);
    }

    public final int getColumnCount() {
        return columnCount;
    }

    public final int getRowCount() {
        return rowCount;
    }

    public final boolean isStacked() {
        return stacked;
    }

    public final int getTileCount() {
        return slots.size();
    }

    public final int getCount() {
        return slots.size();
    }

    public final TileSlot getSlot(int index) {
        return slots.get(index);
    }

    public final TileSlot getTile(int index) {
        return slots.get(index);
    }
}
