/*
 * Base ViewPager adapter that keeps two lists in step: titles and TabEntry items. The page count
 * and page titles come from the titles list. Each page object is a TabPage and is recognised by
 * its cached root view. onPageSelected walks the TabEntry list to tell every created page whether
 * it is the current one.
 */
package com.unicom.android.tab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPagerAdapter extends PagerAdapter {
	protected List mTabTitles;
	protected List mTabDataList;
	protected LayoutInflater mLayoutInflater;
	protected Context mContext;

	public TabPagerAdapter(Context context, LayoutInflater layoutInflater) {
		mContext = context;
		mLayoutInflater = layoutInflater;

		mTabTitles = new ArrayList();
		mTabDataList = new ArrayList();
	}

	public void addTabTitle(String tabTitle) {
		mTabTitles.add(tabTitle);
	}

	public void addTabType(TabEntry data) {
		mTabDataList.add(data);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// getView(null) returns the root that was already inflated, so removal targets the same
		// view that was added.
		TabPage tf = ((TabPage) object);
		((ViewPager) container).removeView(tf.getView(null));
	}

	@Override
	public int getCount() {
		// The count follows the titles list, while onPageSelected indexes the TabEntry list.
		// Positions line up only when titles and entries are added in the same order.
		return mTabTitles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (CharSequence) mTabTitles.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object item) {
		// Objects that are not TabPage never match a view.
		if (item instanceof TabPage) {
			TabPage tf = (TabPage) item;
			return (view == tf.getView(null));
		}
		return (false);
	}

	/**
	 * This is not a PagerAdapter override, so it runs only when something calls it explicitly.
	 */
	public void onPageSelected(int position) {
		int i = 0;
		int length = mTabDataList.size();

		// An entry with a page is marked selected when its index equals position and unselected
		// otherwise. For example, with position 1, entry 1 becomes selected and entries 0 and 2
		// become unselected. Entries without a page are skipped.
		for (i = 0; i < length; i++) {
			TabEntry data = (TabEntry) mTabDataList.get(i);
			if (data.page != null) {
				if (i == position) {
					data.page.setTabSelected(true);
				} else {
					data.page.setTabSelected(false);
				}
			}
		}
	}
}
