/*
 * Forwards every adapter data change or invalidation to the owning ListViewForMine so that it
 * rebuilds its pinned section row.
 */
package com.unicom.android.tabme.minetool;

import android.database.DataSetObserver;

class ListViewDataObserver extends DataSetObserver {
	final ListViewForMine listView;

	ListViewDataObserver(ListViewForMine listView) {
		this.listView = listView;
	}

	public void onChanged() {
		this.listView.updatePinned();
	}

	public void onInvalidated() {
		this.listView.updatePinned();
	}
}
