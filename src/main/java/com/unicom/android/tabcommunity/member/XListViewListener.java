/*
 * Connects the member list's pull gestures to the activity: a pull-down only stops the refresh
 * indicator, and a pull-up requests the next page through loadMore.
 */
package com.unicom.android.tabcommunity.member;

import com.unicom.android.widget.XListView;

/**
 * Description: 成员列表上拉监听
 */
class XListViewListener implements XListView.IXListViewListener {
    final MemberListActivity activity;

    XListViewListener(MemberListActivity act) {
        activity = act;
    }

    @Override
    public void onRefresh() {
        activity.listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
