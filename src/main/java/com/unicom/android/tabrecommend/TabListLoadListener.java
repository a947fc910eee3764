/*
 * XListView listener for a RankingTab's new-game list: loading more calls loadMoreNewGame, and a
 * refresh calls stopNewGameRefresh on the same tab.
 */
package com.unicom.android.tabrecommend;

import com.unicom.android.widget.XListView.IXListViewListener;

class TabListLoadListener implements IXListViewListener {
    final RankingTab owner;

    TabListLoadListener(RankingTab rankingTab) {
        super();
        owner = rankingTab;
    }

    @Override
    public void onLoadMore() {
        owner.loadMoreNewGame();
    }

    @Override
    public void onRefresh() {
        owner.stopNewGameRefresh();
    }
}
