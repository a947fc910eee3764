/*
 * Connects the gift list's pull events to GiftTabFragment: loading more asks for the next page,
 * while a refresh only stops the indicator, since pull refresh is turned off in initView.
 */
package com.unicom.android.gamedetail.tabs;

import com.unicom.android.widget.XListView.IXListViewListener;

class GiftListViewListener implements IXListViewListener {
	final GiftTabFragment fragment;

	GiftListViewListener(final GiftTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.loadNextPage();
	}

	@Override
	public void onRefresh() {
		fragment.listView.stopRefresh();
	}
}
