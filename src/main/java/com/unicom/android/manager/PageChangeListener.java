/*
 * Relays each ViewPager page event to the activity's tab container. A selected page is also passed
 * to the pager adapter, which refreshes the update page when position 1 is chosen.
 */
package com.unicom.android.manager;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ManagerActivity activity;

	PageChangeListener(ManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		this.activity.tabContainer.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		this.activity.tabContainer.onPageScrolled(position, positionOffset,
				positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.tabContainer.onPageSelected(position);
		// The tab container is told first, then the pager adapter gets its chance to refresh the
		// newly selected page.
		this.activity.pagerAdapter.onPageSelected(position);
	}
}
