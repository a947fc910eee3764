/*
 * XListView listener for RecommendTab. Loading more calls RecommendTab.loadMore, and a refresh
 * request only calls stopRefresh, so no data is reloaded.
 */
package com.unicom.android.tabrecommend;

import com.unicom.android.widget.XListView.IXListViewListener;

class RecommendPullListener implements IXListViewListener {
    final RecommendTab tab;

    RecommendPullListener(RecommendTab recommendTab) {
        super();
        tab = recommendTab;
    }

    @Override
    public void onLoadMore() {
        tab.loadMore();
    }

    @Override
    public void onRefresh() {
        tab.listView.stopRefresh();
    }
}
