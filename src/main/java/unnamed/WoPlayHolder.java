/*
 * View holder stored in a row's tag so WoPlayAdapter reaches the entry view without searching
 * again.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewWoPlayEntry;

final class WoPlayHolder
{
    final WoPlayAdapter adapter;
    public OverviewWoPlayEntry entryView;
    
    WoPlayHolder(final WoPlayAdapter woPlayAdapter) {
        this.adapter = woPlayAdapter;
    }
}
