/*
 * Row tag caching a top-comment entry view, so recycled rows skip the lookup.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewTopComEntry;

final class TopCommentViewHolder {
    public OverviewTopComEntry entryView;
    final TopCommentAdapter owner;

    TopCommentViewHolder(TopCommentAdapter adapter) {
        owner = adapter;
    }
}
