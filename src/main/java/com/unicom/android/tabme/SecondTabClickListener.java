/*
 * Switches to the second tab: it highlights that tab in the indicator and moves the shared static
 * view pager to page 1.
 */
package com.unicom.android.tabme;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

	final MineCenterActivity owner;
	
	SecondTabClickListener(MineCenterActivity mine) {
		this.owner = mine;
	}
	
	@Override
	public void onClick(View v) {
        owner.tabIndicator.selectSecondTab();
        MineCenterActivity.viewPager.setCurrentItem(1);
	}

}
