/*
 * Handles a failed stream page request. It clears the running flag, stops the load-more footer and
 * restores the content view. For a first or retried load, it then shows an error view whose retry
 * button reloads the page.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PageErrorListener implements Response.ErrorListener {
    final StreamActivity activity;
    private final boolean isLoadMore;

    PageErrorListener(StreamActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.requestManager.setRunning(false);
        this.activity.listView.stopLoadMore();
        this.activity.pageStateContainer.showContent();
        // A failed load-more keeps the rows already shown, so the error view only replaces a list
        // that has nothing loaded yet.
        if (!isLoadMore) {
            activity.pageStateContainer.showError(new RetryClickListener(this));
        }
    }
}
