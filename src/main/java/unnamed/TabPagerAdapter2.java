/*
 * Pager pages are built lazily: instantiateItem creates the TabContent for a tab's pageType,
 * restores it from that tab's saved Bundle and adds its view to the container. destroyItem
 * reverses this by removing the view, saving the page state into the tab record, clearing it and
 * releasing the content. Tabs, titles and page types are fixed in the constructor, and
 * isViewFromObject pairs each page with its view by identity.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab pager. Tab 0 shows the award record list from the PrizeRecordPager, and tab 1 shows the
 * winner list from the RecordListLoader.
 */
public final class TabPagerAdapter2 extends PagerAdapter {
	private final Context context;
	private final NavigationManager callbacks;
	private final ImageLoader imageLoader;
	private final LayoutInflater inflater;
	private final int layoutMode;
	/**
	 * Parallel to titles: index i in both lists describes pager position i, and getCount takes its
	 * size from titles.
	 */
	List<TabInfo2> tabs;
	private final List<String> titles;
	private final PrizeRecordPager friendSource;
	private final RecordListLoader winnerSource;

	public TabPagerAdapter2(final Context context, final LayoutInflater inflater,
			final PrizeRecordPager friendSource, final RecordListLoader winnerSource,
			final NavigationManager callbacks, final ImageLoader imageLoader, final int layoutMode) {
		this.context = context;
		this.friendSource = friendSource;
		this.winnerSource = winnerSource;
		this.layoutMode = layoutMode;
		this.tabs = new ArrayList();
		this.inflater = inflater;
		this.callbacks = callbacks;
		this.imageLoader = imageLoader;
		// Page type 0 selects ListTabPresenter over friendSource and type 1 selects ListTabContent
		// over winnerSource in instantiateItem.
		this.tabs.add(new TabInfo2(this, 0));
		this.tabs.add(new TabInfo2(this, 1));
		final List<String> titles = new ArrayList();
		titles.add(this.context.getString(R.string.my_award_record));
		titles.add(this.context.getString(R.string.winner_list));
		this.titles = titles;
	}

	@Override
	public final int getCount() {
		return this.titles.size();
	}

	@Override
	public final CharSequence getPageTitle(final int position) {
		return this.titles.get(position);
	}

	@Override
	public final Object instantiateItem(final ViewGroup container, final int position) {
		final TabInfo2 tabInfo = this.tabs.get(position);
		TabContent result = null;
		final int pageType = tabInfo.pageType;
		switch (pageType) {
			case 0:
				result = new ListTabPresenter(this.context, this.callbacks, this.imageLoader,
						this.inflater, this.friendSource);
				// On a tab's first creation args is still null, so restoreState receives null;
				// later it receives the Bundle saved by destroyItem.
				result.restoreState(tabInfo.args);
				break;
			case 1:
				result = new ListTabContent(this.context, this.callbacks, this.imageLoader,
						this.inflater, this.winnerSource);
				result.restoreState(tabInfo.args);
				break;
		}
		// The page is stored on the tab so destroyItem can later save its state.
		tabInfo.page = result;
		final int layoutMode = this.layoutMode;
		container.addView(result.getView());
		return result;
	}

	@Override
	public final void notifyDataSetChanged() {
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position, final Object object) {
		final TabContent content = (TabContent) object;
		final ViewPager pager = (ViewPager) container;
		final int layoutMode = this.layoutMode;
		pager.removeView(content.getView());
		final TabInfo2 tabInfo = this.tabs.get(position);
		// State must be saved before page is cleared and before release; page is the same object
		// instantiateItem returned, so this saves the content being destroyed.
		tabInfo.args = tabInfo.page.saveState();
		tabInfo.page = null;
		content.release();
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		if (object instanceof TabContent) {
			final TabContent content = (TabContent) object;
			final int layoutMode = this.layoutMode;
			// Identity comparison: a page matches only the exact view it added to the container.
			return content.getView() == view;
		}
		return false;
	}
}
