/*
 * Scrolls the summary page's server strip, either toward the entry at newServerIndex in proportion
 * to its share of serverList, or by the content's full width when the index is -1.
 */
package com.unicom.android.gamedetail.tabs;

import com.unicom.android.log.DeviceInfo;

class ScrollRunnable implements Runnable {
	final DetailSummaryFragment page;
	
	ScrollRunnable(final DetailSummaryFragment page){
		this.page=page;
	}

	@Override
	public void run() {
		if (page.newServerIndex != -1) {
			// E.g. content 1000 px, 160 dp = 320 px, index 3 of 10: (680*3)/10 = 204 px;
			// multiplying before dividing keeps integer precision.
			int distance = ((page.newServerContent.getWidth() - DeviceInfo
					.dipToPx(page.mContext, 160.0F)) * page.newServerIndex) / page.serverList.size();
			page.newServerScroll.scrollBy(distance, 0);
		} else {
			page.newServerScroll.scrollBy(page.newServerContent.getWidth(), 0);
		}
	}
}
