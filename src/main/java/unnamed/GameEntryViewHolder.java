/*
 * Holds a row's entry view, stored as the row tag so recycled rows skip findViewById.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewGameEntry;

final class GameEntryViewHolder {
    public OverviewGameEntry entryView;
    final GameEntryAdapter owner;

    GameEntryViewHolder(GameEntryAdapter adapter) {
        owner = adapter;
    }
}
