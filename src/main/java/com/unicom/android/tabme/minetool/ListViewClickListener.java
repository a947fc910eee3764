package com.unicom.android.tabme.minetool;

import android.view.View;

/**
 * A click on the footer loads more, as pulling it does.
 */
class ListViewClickListener implements View.OnClickListener {
	final ListViewForMine listView;

	ListViewClickListener(ListViewForMine listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View view) {
		listView.startLoadMore();
	}
}
