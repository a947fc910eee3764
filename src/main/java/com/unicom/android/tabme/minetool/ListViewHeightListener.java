package com.unicom.android.tabme.minetool;

import android.view.ViewTreeObserver;

/**
 * Takes the header content's height as the pull distance that triggers a refresh.
 */
class ListViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ListViewForMine listView;

	ListViewHeightListener(ListViewForMine listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.refreshTriggerHeight = listView.headerContent.getHeight();
	}
}
