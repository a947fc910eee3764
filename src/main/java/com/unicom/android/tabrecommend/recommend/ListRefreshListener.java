/*
 * Pull-to-refresh and load-more callbacks for the history list. A refresh only calls
 * stopListRefresh, while load-more asks the activity to run loadNextPage.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.widget.XListView;

class ListRefreshListener implements XListView.IXListViewListener {
    final MostInHistoryActivity activity;

    ListRefreshListener(MostInHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.stopListRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }

}
