package unnamed;

import android.text.TextUtils;

public final class GameListFragment2 extends TabbedBrowseFragment {
    public static GameListFragment2 newInstance(String breadcrumb) {
        GameListFragment2 mWinnerFragment = new GameListFragment2();
        // Always opens on the first tab. The breadcrumb is set only when non-empty, otherwise the
        // inherited value stays.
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
        // Built only once. The PrizeRecordPager and RecordListLoader created here stay with that pager
        // adapter for its lifetime.
        if (this.pagerAdapter == null) {
            TabPagerAdapter2 tabPagerAdapter = new TabPagerAdapter2(activity, activity.getLayoutInflater(), new PrizeRecordPager(messageHub), new RecordListLoader(messageHub), session, factory, currentPage);
            this.pagerAdapter = tabPagerAdapter;
        }
    }
}
