/*
 * Switches page.pager to item index 1 when clicked, calling setCurrentItem with true.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

class SwitchTabClickListener implements View.OnClickListener {
	final DetailSummaryFragment page;
	
	SwitchTabClickListener(final DetailSummaryFragment page){
		this.page=page;
	}

	@Override
	public void onClick(View arg0) {
		page.pager.setCurrentItem(1, true);
	}
}
