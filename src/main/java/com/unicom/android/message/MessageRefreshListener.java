/*
 * Pull-to-refresh on the main list reloads the session lists through the activity; load-more is
 * left as a no-op.
 */
package com.unicom.android.message;

import com.unicom.android.widget.XListView2;

class MessageRefreshListener implements XListView2.IXListViewListener {
    final MessageMainActivity activity;

    MessageRefreshListener(MessageMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onRefresh() {
        activity.loadSessionLists();
    }

    @Override
    public void onLoadMore() {

    }
}
