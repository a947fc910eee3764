/*
 * XListView listener for a RankingTab's week-hot list: loading more calls loadMoreWeekHot, and a
 * refresh calls stopWeekHotRefresh on the same tab.
 */
package com.unicom.android.tabrecommend;

import com.unicom.android.widget.XListView.IXListViewListener;

class TabListRefreshListener implements IXListViewListener {
    final RankingTab owner;

    TabListRefreshListener(RankingTab rankingTab) {
        super();
        owner = rankingTab;
    }

    @Override
    public void onLoadMore() {
        owner.loadMoreWeekHot();
    }

    @Override
    public void onRefresh() {
        owner.stopWeekHotRefresh();
    }
}
