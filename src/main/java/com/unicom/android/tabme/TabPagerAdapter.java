/*
 * Gives the view pager the owner's prebuilt fragments by position, and takes the page count from
 * the tab titles. tabFragments therefore needs at least as many entries as tabTitles.
 */
package com.unicom.android.tabme;

import android.support.v4.app.Fragment;

class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final MineCenterActivity owner;

	TabPagerAdapter(MineCenterActivity account,
			android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.owner = account;
	}

	@Override
	public Fragment getItem(int v) {
		return owner.tabFragments[v];
	}

	@Override
	public int getCount() {
		return owner.tabTitles.length;
	}

}
