/*
 * Feeds InfoTabFragment's list gestures: reaching the end loads more through initInternetData,
 * while pull-to-refresh only stops the refresh indicator and reloads nothing.
 */
package com.unicom.android.gamedetail.tabs;

import com.unicom.android.widget.XListView.IXListViewListener;

class ListRefreshListener implements IXListViewListener {

    final InfoTabFragment fragment;

    ListRefreshListener(final InfoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.initInternetData();
    }

    @Override
    public void onRefresh() {
        fragment.listView.stopRefresh();
    }

}
