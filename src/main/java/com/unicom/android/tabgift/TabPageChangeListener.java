/*
 * Keeps the tab strip and the gift adapter in step with the pager and reports navigation
 * statistics. Scroll events go only to the tab strip. A selected page goes to both, and then
 * positions 0 and 1 each report a navigation event with their own tab id.
 */
package com.unicom.android.tabgift;

import android.support.v4.view.ViewPager;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final GiftActivity activity;
	
	TabPageChangeListener(GiftActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		activity.tabContainer.onPageScrollStateChanged(state);
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		activity.tabContainer.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}
	
	@Override
	public void onPageSelected(int position) {
		activity.tabContainer.onPageSelected(position);
		activity.adapter.onPageSelected(position);
		
		// Positions above 1 send no report.
		switch (position) {
		case 0:
			StatReporter.reportNavigation("2", StatConstants.TAB_FIRST_ID, "", new String[]{StatConstants.STAT_PAGE_KEY,
					StatConstants.TAB_FIRST_ID});
			break;
		case 1:
			StatReporter.reportNavigation("2", StatConstants.TAB_SECOND_ID, "", new String[]{StatConstants.STAT_PAGE_KEY,
					StatConstants.TAB_SECOND_ID});
			break;
		}
	}
}
