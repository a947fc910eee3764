package com.unicom.android.manager.managertool;

/**
 * Wraps listView.recreatePinnedSection in a Runnable so it can be queued instead of called inline.
 */
class PinnedRefreshTask implements Runnable {
	final PinnedSectionListView listView;

	PinnedRefreshTask(PinnedSectionListView listview) {
		this.listView = listview;
	}

	@Override
	public void run() {
		this.listView.recreatePinnedSection();
	}
}
