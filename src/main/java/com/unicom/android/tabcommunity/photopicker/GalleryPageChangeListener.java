package com.unicom.android.tabcommunity.photopicker;

import android.support.v4.view.ViewPager;

/**
 * Keeps the gallery's pageIndex on the page shown, the one the delete button removes.
 */
class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

	final GalleryActivity activity;

	GalleryPageChangeListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.pageIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
