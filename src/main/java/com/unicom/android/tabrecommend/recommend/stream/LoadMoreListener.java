/*
 * Turns the list's pull-to-load gesture into a request for the next stream page. Refresh does
 * nothing here because the stream screen turns pull refresh off.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import com.unicom.android.widget.XListView;

class LoadMoreListener implements XListView.IXListViewListener {
    final StreamActivity activity;

    LoadMoreListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }

}
