/*
 * Tabbed fragment whose pager shows prize records and winner lists from a PrizeRecordPager and a
 * RecordListLoader, with the last-page menu turned off.
 */
package unnamed;

import android.text.TextUtils;

public final class GameListFragment2 extends TabbedBrowseFragment {
    private Object adapterActivity;
    private PrizeRecordPager prizeSource;
    private RecordListLoader winnerSource;

    public static GameListFragment2 newInstance(String breadcrumb) {
        GameListFragment2 mWinnerFragment = new GameListFragment2();
        // Starts on the first tab; a null or empty breadcrumb leaves the inherited value in place.
        mWinnerFragment.currentPage = 0;
        if (!(TextUtils.isEmpty(breadcrumb)))
            mWinnerFragment.breadcrumb = breadcrumb;
        return mWinnerFragment;
    }

    @Override
    protected final boolean isLastPageMenuEnabled() {
        return false;
    }

    @Override
    protected final void createPagerAdapter() {
        // Built once per activity. The PrizeRecordPager and RecordListLoader are made once and
        // handed to each rebuilt adapter, so loaded lists outlive a rotation.
        if (this.pagerAdapter == null || adapterActivity != activity) {
            // Remembering the activity means a new adapter is built only when there is none or the
            // activity has changed.
            adapterActivity = activity;
            if (prizeSource == null) {
                prizeSource = new PrizeRecordPager(apiClient);
                winnerSource = new RecordListLoader(apiClient);
            }
            TabPagerAdapter2 tabPagerAdapter = new TabPagerAdapter2(activity, activity.getLayoutInflater(), prizeSource, winnerSource, navigator, imageLoader, currentPage);
            this.pagerAdapter = tabPagerAdapter;
        }
    }
}
