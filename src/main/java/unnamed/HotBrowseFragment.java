/*
 * Supplies the five pages of a tabbed hot-games browser to TabbedBrowseFragment. newInstance keeps
 * the default breadcrumb when the given one is empty. isLastPageMenuEnabled returns true, which
 * lets the base class change the sliding menu's touch mode on the last page.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.unicom.android.game.R;

public final class HotBrowseFragment extends TabbedBrowseFragment
{
    public static HotBrowseFragment newInstance(String breadcrumb, int idx)
    {
        HotBrowseFragment fragment = new HotBrowseFragment();
        fragment.currentPage = idx;

        if (!TextUtils.isEmpty(breadcrumb))
        {
            fragment.breadcrumb = breadcrumb;
        }

        return fragment;
    }

    @Override
    protected boolean isLastPageMenuEnabled()
    {
        return true;
    }

    @Override
    protected void createPagerAdapter()
    {
        if (pagerAdapter == null)
        {
            // Fragments and titles pair by index; with five pages, lastPageIndex is 4, the
            // category list.
            pagerAdapter = new FragmentTabAdapter(new Fragment[]
                    { new RecommendFragment3(), new RecommendFragment2(), new RecommendFragment(),
                            new TopicFragment(), new CategoryListFragment() }, new String[]
                    { getString(R.string.tabbed_hot_recommendations),
                            getString(R.string.tabbed_online_games), getString(R.string.tabbed_chess_hall),
                            getString(R.string.tabbed_topics), getString(R.string.tabbed_classification_game) },
                    getChildFragmentManager());
        }
    }

}
