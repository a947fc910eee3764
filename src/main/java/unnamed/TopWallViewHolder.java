/*
 * Row tag caching a wall entry view, so recycled rows skip the lookup.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewTopWallEntry;

final class TopWallViewHolder {
    public OverviewTopWallEntry entryView;
    final TopWallAdapter owner;

    TopWallViewHolder(TopWallAdapter adapter) {
        owner = adapter;
    }
}
