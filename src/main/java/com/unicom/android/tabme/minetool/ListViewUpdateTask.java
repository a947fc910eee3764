package com.unicom.android.tabme.minetool;

/**
 * Rebuilds the pinned row after the list's state was restored.
 */
class ListViewUpdateTask implements Runnable {
	final ListViewForMine listView;

	ListViewUpdateTask(ListViewForMine listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.updatePinned();
	}
}
