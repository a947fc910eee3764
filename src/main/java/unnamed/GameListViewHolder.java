/*
 * Caches a row's entry view as the row tag, so recycled rows skip the lookup.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewGameEntry;

final class GameListViewHolder {
    public OverviewGameEntry entryView;
    final GameListAdapter2 owner;

    GameListViewHolder(GameListAdapter2 adapter) {
        owner = adapter;
    }
}
