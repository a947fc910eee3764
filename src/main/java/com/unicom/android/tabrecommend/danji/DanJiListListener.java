/*
 * Maps XListView gestures onto DanJiActivity. Refresh only stops the indicator, as pull-refresh is
 * disabled in initView, while load-more requests the next page through loadMore, which passes
 * isLoadMore true.
 */
package com.unicom.android.tabrecommend.danji;

import com.unicom.android.widget.XListView.IXListViewListener;

class DanJiListListener implements IXListViewListener {

        final DanJiActivity activity;

        DanJiListListener(DanJiActivity activity) {
            this.activity = activity;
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
