/*
 * Switches to the first tab: it highlights that tab in the indicator and moves the shared static
 * view pager to page 0.
 */
package com.unicom.android.tabme;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

	final MineCenterActivity owner;
	
	FirstTabClickListener(MineCenterActivity mine) {
		this.owner = mine;
	}
	
	@Override
	public void onClick(View v) {
        owner.tabIndicator.selectFirstTab();
        MineCenterActivity.viewPager.setCurrentItem(0);
	}

}
