/*
 * Pager adapter for two tabs whose pages are built on demand from the two list loaders. Each
 * position has a TabHolder that outlives its page. destroyItem saves the page's state into the
 * holder and releases the page, and instantiateItem builds a new controller and restores that
 * saved state. The TabContent itself is the key returned to the pager, matched to its view by
 * identity.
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
 * 
 * 新着とホットランキングの2つのタブを持つゲーム画面のタブアダプター
 *
 */
public final class TabbedPagerAdapter2 extends PagerAdapter
{
    /**
     * One holder per tab, at its position; instantiateItem and destroyItem both look up by the
     * pager position.
     */
    List<TabHolder> tabs;

    private final LayoutInflater inflater;
    private final NavigationManager loader;
    private final ImageLoader handler;
    private final Context context;
    private final TypeListLoader newArrivalsData;
    private final TypeListLoader hottestData;
    private final int flags;
    private final List<String> titles;

    /**
     * Two fixed tabs: position 0 shows newArrivalsData and position 1 shows hottestData.
     */
    public TabbedPagerAdapter2(Context context, LayoutInflater layoutinflater, TypeListLoader newArrivalsData, TypeListLoader hottestData, NavigationManager navigationmanager, ImageLoader imageloader, int i)
    {
        this.context = context;
        this.newArrivalsData = newArrivalsData;
        this.hottestData = hottestData;
        flags = i;
        tabs = new ArrayList<TabHolder>();
        inflater = layoutinflater;
        loader = navigationmanager;
        handler = imageloader;
        
        tabs.add(new TabHolder(this, 0));
        tabs.add(new TabHolder(this, 1));
        
        List<String> titles1 = new ArrayList<String>();
        titles1.add(context.getString(R.string.tabbed_new_arrivals));
        titles1.add(context.getString(R.string.tabbed_hottest_ranking));
        
        titles = titles1;
 
    }

    @Override
    public final int getCount()
    {
        // Two, from the titles added in the constructor.
        return titles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position)
    {
        return (CharSequence)titles.get(position);
    }

	@Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        TabHolder lTabHolder = tabs.get(position);
        TabContent lTabPage = null;
        switch (lTabHolder.position)
        {
        default:
            break;
            
        case 0: // '\0'
        {
			lTabPage = (TabContent)new BucketListTabController(context, loader, handler, inflater, newArrivalsData);
        	// args is null when a tab is first built and holds the last saved state after a
        	// destroy.
        	lTabPage.restoreState(lTabHolder.args);
            break;
        }    
        case 1: // '\001'
        
        {
			lTabPage = new BucketListTabController(context, loader, handler, inflater, hottestData);
			lTabPage.restoreState(lTabHolder.args);
            break;
        }
        }

        // Recorded so destroyItem can save this page's state later.
        lTabHolder.page = lTabPage;
        
        // The page's view is attached here and detached in destroyItem.
        container.addView(lTabPage.getView());
        return lTabPage;
    }

    @Override
    public final void startUpdate(ViewGroup container)
    {
        //empty
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view)
    {
        TabContent lFragmentPage = (TabContent)view;
        ViewPager pager = (ViewPager)container;
        pager.removeView(lFragmentPage.getView());
        TabHolder lFragmentTabHolder = tabs.get(position);
        // State is saved before release, so the next instantiateItem for this position can restore
        // it.
        Bundle state = lFragmentTabHolder.page.saveState();
        lFragmentTabHolder.args = state;
        // Clearing the page marks the slot empty until the pager instantiates it again.
        lFragmentTabHolder.page = null;
        lFragmentPage.release();
    }

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Pages are matched to views by identity, so instantiateItem must return the TabContent
		// itself.
		if(object instanceof TabContent) {
			TabContent lTabPage = (TabContent)object;
			return lTabPage.getView() == view;
		}
		else return false;
	}

}
