/*
 * Connects the list's load-more gesture to loadPage, which requests the next page; pull-to-refresh
 * does nothing.
 */
package com.unicom.android.tabme.minemanager;

import com.unicom.android.widget.XListView.IXListViewListener;

class MineStateLoadMoreListener implements IXListViewListener{
	final MineStateFragment fragment;
	MineStateLoadMoreListener(MineStateFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		fragment.loadPage();
	}

}
