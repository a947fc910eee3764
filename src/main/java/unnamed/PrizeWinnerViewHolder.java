/*
 * Tag object for a prize row that keeps its OverviewMyWinnerEntry, so getView looks the entry up
 * only once per inflated view.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewMyWinnerEntry;

final class PrizeWinnerViewHolder {
    public OverviewMyWinnerEntry entryView;
    final PrizeWinnerAdapter adapter;

    PrizeWinnerViewHolder(final PrizeWinnerAdapter adapter) {
        this.adapter = adapter;
    }
}
