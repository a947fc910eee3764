package com.unicom.android.manager.managertool;

import android.database.DataSetObserver;

/**
 * A change and an invalidation lead to the same listView.recreatePinnedSection call.
 */
class PinnedDataObserver extends DataSetObserver {
	final PinnedSectionListView listView;

	PinnedDataObserver(PinnedSectionListView listview) {
		this.listView = listview;
	}

	@Override
	public void onChanged() {
		listView.recreatePinnedSection();
	}

	@Override
	public void onInvalidated() {
		listView.recreatePinnedSection();
	}
}
