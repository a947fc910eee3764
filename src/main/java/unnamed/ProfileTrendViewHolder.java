/*
 * Row tag caching a profile entry view, so recycled rows skip the lookup.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewProfileEntry;

final class ProfileTrendViewHolder {
    public OverviewProfileEntry entryView;
    final ProfileTrendsAdapter owner;

    ProfileTrendViewHolder(ProfileTrendsAdapter adapter) {
        owner = adapter;
    }
}
