/*
 * Error callback for the history list request. The loadMore flag chosen at request time decides
 * whether it ends a load-more or shows a full-page retry.
 */
package com.unicom.android.tabrecommend.recommend;

class ListErrorListener2 implements com.android.volley.Response.ErrorListener {
    private final boolean loadMore;
    final MostInHistoryActivity activity;

    ListErrorListener2(MostInHistoryActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Clears the running flag before any UI change, in the same order the success path uses.
        activity.requestHelper.setRunning(false);
        if (loadMore) {
            activity.listView.stopLoadMoreForError();
        }
        activity.pageStateContainer.hideLoading();
        if (!loadMore) {
            // Retrying reloads the list through loadPage(false).
            activity.pageStateContainer.showLoadError(new RetryClickListener2(this));
        }
    }
}
