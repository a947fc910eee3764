/*
 * Base for a retained fragment that shows pages in a ViewPager with a PlayTabContainer tab strip.
 * Subclasses supply the pager adapter and say whether the last page changes the sliding menu mode.
 * initViews, run from onActivityCreated and refresh, builds the adapter if needed, wires the pager
 * and tab strip, moves to currentPage and sets the menu mode. onPause detaches the pager so the
 * next initViews rebinds it, and page events are forwarded to the tab strip while currentPage is
 * tracked.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.PlayTabContainer;
import com.unicom.android.game.sliding.SlidingMenu;

public abstract class TabbedBrowseFragment extends BaseFragment implements ViewPager.OnPageChangeListener
{
    /**
     * Kept across rotation by the retained instance, not by the saved bundle.
     */
    protected int currentPage = 0;

    /**
     * Set in initViews as the page count minus one, which is 4 for a five-page adapter.
     */
    protected int lastPageIndex;

    protected String breadcrumb;

    protected ViewPager pager;

    protected PlayTabContainer tabContainer;

    protected PagerAdapter pagerAdapter;

    protected SlidingMenu slidingMenu;

    protected Bundle savedArgs = new Bundle();

    protected abstract boolean isLastPageMenuEnabled();

    private void updateMenuMode(int position)
    {
        // Touch mode 1 applies only on the last page when the subclass enables it. For example,
        // with five pages, position 4 gives 1 and positions 0 to 3 give 2.
        if (position == lastPageIndex && isLastPageMenuEnabled())
        {
            slidingMenu.setTouchMode(1);
        }
        else
        {
            slidingMenu.setTouchMode(2);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.tabbed_browse_lists;
    }

    @Override
    public void onPageSelected(int position)
    {
        tabContainer.onPageSelected(position);
        currentPage = position;
        updateMenuMode(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        tabContainer.onPageScrolled(position, positionOffset, positionOffsetPixels);

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // retain this fragment across configuration changes
        if (getParentFragment() != null)
        {
            throw new IllegalStateException("Can't retain fragements that are nested in other fragments");
        }
        setRetainInstance(true);
    }

    @Override
    public void onDataChanged()
    {
        super.onDataChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        tabContainer.onPageScrollStateChanged(state);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // is state saved?
        if (savedInstanceState != null)
        {
            // The whole saved bundle is kept in savedArgs so onSaveInstanceState copies its keys
            // forward.
            breadcrumb = savedInstanceState.getString("breadcrumb");
            savedArgs = savedInstanceState;
        }

        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        // savedArgs goes in first so the current breadcrumb replaces any older value.
        bundle.putAll(savedArgs);

        bundle.putString("breadcrumb", breadcrumb);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onPause()
    {
        if (pager != null)
        {
            pager.setOnPageChangeListener(null);
            pager.setAdapter((PagerAdapter) null);
            pager = null;
        }

        super.onPause();
    }

    @Override
    protected void loadData()
    {
        // Nothing
    }

    @Override
    protected void initViews()
    {
        showContent();
        onHide();

        // The subclass must assign pagerAdapter here, because the count below reads it.
        createPagerAdapter();

        // The current activity's menu is fetched on each build for updateMenuMode, since this
        // retained instance outlives an activity recreated on rotation.
        slidingMenu = ((MainActivity) activity).getSlidingMenu();

        lastPageIndex = pagerAdapter.getCount() - 1;

        pager = (ViewPager) contentView.findViewById(R.id.viewpager);
        pager.setAdapter(pagerAdapter);

        tabContainer = (PlayTabContainer) contentView.findViewById(R.id.pager_tab_container);
        tabContainer.setViewPager(pager);
        tabContainer.setVisibility(View.VISIBLE);
        tabContainer.selectTab(activity.getResources().getColor(R.color.pager_tab_text_color));

        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(currentPage, false);

        // The tab strip is told directly so it shows currentPage whether or not the pager reports
        // a selection for this call.
        tabContainer.onPageSelected(currentPage);

        ((MainActivity) activity).hidePlusMenu();

        updateMenuMode(currentPage);
    }

    @Override
    public void refresh()
    {
        // Rebuilds the views; an existing pager adapter is reused.
        initViews();
    }

    @Override
    public void onHide()
    {
        host.showMessage(breadcrumb);
        host.showState(currentPage);

        eventTracker.onOpenLink(breadcrumb, getClass().getName());
    }

    protected abstract void createPagerAdapter();
}
