/*
 * View holder kept in a winner row's tag so WinnerAdapter finds its entry view without another
 * lookup.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewWinnerEntry;

final class WinnerHolder
{
    final WinnerAdapter adapter;
    public OverviewWinnerEntry entryView;
    
    WinnerHolder(final WinnerAdapter winnerAdapter) {
        this.adapter = winnerAdapter;
    }
}
