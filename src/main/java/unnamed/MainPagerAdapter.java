/*
 * Builds each page on demand as a ListTabController and keeps each tab's state after its page is
 * destroyed. The constructor makes one MainTabInfo per tab and loads both titles from string
 * resources; getCount and getPageTitle read that title list. instantiateItem creates the
 * controller for the tab index, restores its saved Bundle and adds its view to the container.
 * destroyItem removes the view, saves the controller's state into the tab's MainTabInfo and
 * releases it.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab pager (main and news), each backed by its own InfoListPager.
 */
public final class MainPagerAdapter extends PagerAdapter {

    private final Context context;
    private InfoListPager topSource;
    private InfoListPager newsSource;
    private final NavigationManager dataSource;
    private final ImageLoader imageLoader;
    private final LayoutInflater inflater;
    private final int pageCount;

    private List<MainTabInfo> tabs;
    private final List<String> tabTitles;

    public MainPagerAdapter(
            Context context,
            LayoutInflater inflater,
            NavigationManager dataSource,
            ImageLoader imageLoader,
            int pageCount,
            InfoListPager topSource,
            InfoListPager newSource) {
        this.context = context;
        this.topSource = topSource;
        this.newsSource = newSource;
        this.pageCount = pageCount;
        tabs = new ArrayList<MainTabInfo>();
        this.inflater = inflater;
        this.dataSource = dataSource;
        this.imageLoader = imageLoader;

        // Tab indexes 0 and 1 line up with the title order below and with the cases in
        // instantiateItem.
        tabs.add(new MainTabInfo(this, 0));
        tabs.add(new MainTabInfo(this, 1));

        List<String> titles = new ArrayList<String>();
        titles.add(this.context.getString(R.string.activity_main));
        titles.add(this.context.getString(R.string.news));
        tabTitles = titles;

    }

    @Override
    public int getCount() {
        // Two, one per title added in the constructor.
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabContent view = null;

        MainTabInfo info = tabs.get(position);
        switch (info.tabIndex) {
            case 0: {
                // Tab 0 uses topSource with list type 0; tab 1 uses newsSource with type 1.
                view = new ListTabController(context, dataSource, imageLoader, inflater, topSource, 0);
                break;
            }
            case 1: {
                view = new ListTabController(context, dataSource, imageLoader, inflater, newsSource, 1);

                break;
            }
        }
        // info.state stays null until destroyItem has saved a Bundle for this tab, so the first
        // creation restores from null.
        view.restoreState(info.state);
        info.view = view;
        ViewGroup pager = container;

        pager.addView(view.getView());
        // The controller itself is the page key, matched to its view in isViewFromObject.
        return view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        TabContent view = (TabContent) object;
        ((ViewPager) container).removeView(view.getView());
        MainTabInfo info = tabs.get(position);

        // State is saved before release so a later instantiateItem at this position can restore
        // it.
        Bundle toSave = info.view.saveState();
        info.state = toSave;
        info.view = null;
        view.release();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object object) {
        return (object instanceof TabContent
                && ((TabContent) object).getView() == arg0);
    }
}
