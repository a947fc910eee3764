/*
 * Drives StrategyTabFragment's list: load-more requests the page held in pageNum for the current
 * category, and pull-to-refresh only stops the indicator.
 */
package com.unicom.android.gamedetail.tabs;

import com.unicom.android.widget.XListView.IXListViewListener;

class StrategyListListener implements IXListViewListener {

    final StrategyTabFragment fragment;

    StrategyListListener(final StrategyTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadStrategies();
    }

    @Override
    public void onRefresh() {
        fragment.listView.stopRefresh();
    }

}
