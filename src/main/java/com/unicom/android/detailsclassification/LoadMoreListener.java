/*
 * Connects the list's load-more event to loadNextPage.
 */
package com.unicom.android.detailsclassification;

import com.unicom.android.widget.XListView;

class LoadMoreListener implements XListView.IXListViewListener {
    final DetailsClassificationActivity owner;

    LoadMoreListener(DetailsClassificationActivity owner) {
        this.owner = owner;
    }

    /**
     * Left empty because the activity turns pull-to-refresh off.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        owner.loadNextPage();
    }
}
