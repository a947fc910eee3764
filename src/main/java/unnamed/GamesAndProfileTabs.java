/*
 * Two-tab pager screen. newInstance sets the start page to the first tab and stores an optional
 * breadcrumb. createPagerAdapter pairs the my-games fragment with a SearchTabFragment shown under
 * the profile title.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.unicom.android.game.R;

public final class GamesAndProfileTabs extends TabbedBrowseFragment {

    public static GamesAndProfileTabs newInstance(String breadcrumb)
    {
        GamesAndProfileTabs fragment = new GamesAndProfileTabs();
        fragment.currentPage = 0;

        if (!TextUtils.isEmpty(breadcrumb))
            fragment.breadcrumb = breadcrumb;

        return fragment;
    }

    @Override
    protected final void createPagerAdapter() {
        // The adapter is built only once; later calls keep it, so the two child fragments are not
        // recreated.
        if (pagerAdapter == null)
        {
            String[] tabTags = { getString(R.string.tabbed_my_games) , getString(R.string.tabbed_profile)};

            Fragment[] fragments = { new MyGamesFragment(), SearchTabFragment.newInstance() };

            pagerAdapter = new FragmentTabAdapter(fragments, tabTags, getChildFragmentManager());
        }
    }

    @Override
    protected final boolean isLastPageMenuEnabled() {
        return true;
    }
}
