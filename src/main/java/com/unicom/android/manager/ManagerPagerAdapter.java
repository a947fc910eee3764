/*
 * Provides two pager tabs, download tasks at position 0 and updates at position 1. Pages are
 * created on first instantiateItem and cached in their TabEntry, so later calls reuse them. The
 * update page is also kept in updatePage so its listener can be unregistered on pause and its
 * adapter refreshed on resume or when its tab is selected.
 */
package com.unicom.android.manager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.unicom.android.tab.TabEntry;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tab.TabPagerAdapter;

public class ManagerPagerAdapter extends TabPagerAdapter {
	ManagerUpdateView updatePage;
	private ViewPager viewPager;

	public ManagerPagerAdapter(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		// Types and titles are added in matching order, so index 0 holds type 0 with the first
		// title.
		addTabTypes();
		addTabTitles();
	}

	private void addTabTypes() {
		addTabType(new TabEntry(0));
		addTabType(new TabEntry(1));
	}

	private void addTabTitles() {
		addTabTitle("下载任务");
		addTabTitle("更新");

	}

	/**
	 * Does nothing until the update tab has been instantiated.
	 */
	public void pauseUpdatePage() {
		if (updatePage != null) {
			updatePage.unregisterListener();
		}
	}

	public void destroyDownloadPage() {
		// Requires the download tab at index 0; if that page was never instantiated it is null and
		// nothing happens.
		TabPage downloadPage = ((TabEntry) mTabDataList.get(0)).page;
		if (downloadPage != null) {
			downloadPage.onDestroy();
		}
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void resumeUpdatePage() {
		if (updatePage != null) {
			updatePage.refreshAdapter();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TabEntry tabEntry = (TabEntry) mTabDataList.get(position);
		TabPage tabPage = tabEntry.page;
		switch (tabEntry.type) {
		case 0:
			if (tabPage == null) {
				tabPage = new DownloadTabPage(mContext, mLayoutInflater);
				tabEntry.page = tabPage;
			}
			break;

		case 1:
			if (tabPage == null) {
				tabPage = new ManagerUpdateView(mContext, mLayoutInflater);
				tabEntry.page = tabPage;
				// Kept separately so pause, resume and tab selection can reach the update page
				// without a cast.
				updatePage = (ManagerUpdateView) tabPage;
			}
			break;
		}

		// The page's view is added to the container on every instantiation, whether the page is
		// new or cached.
		container.addView(tabPage.getView(null));
		return tabPage;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		// Position 1 is the update tab, so selecting it refreshes that page's adapter.
		if (position == 1) {
			resumeUpdatePage();
		}
	}

}
