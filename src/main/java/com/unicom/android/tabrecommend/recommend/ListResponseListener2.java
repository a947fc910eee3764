/*
 * Success callback for the history list request. It first resets the request and list loading
 * state, then hands the response and its refresh flag to the activity.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.log.Logger2;

class ListResponseListener2 implements com.android.volley.Response.Listener {
    private final boolean refresh;
    final MostInHistoryActivity activity;

    ListResponseListener2(MostInHistoryActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleResponse(final String response) {
        Logger2.info("response=" + response);
        // The running flag, the load-more footer and the loading view are all reset before
        // parsing, whatever the response contains.
        activity.requestHelper.setRunning(false);
        activity.listView.stopLoadMore();

        activity.pageStateContainer.hideLoading();
        activity.handleResponse(response, refresh);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
