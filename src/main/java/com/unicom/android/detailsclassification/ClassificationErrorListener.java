/*
 * Handles a failed game-list request: it clears the running flag, stops the load-more footer,
 * hides the loading view and then logs the message.
 */
package com.unicom.android.detailsclassification;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.log.Logger2;

// 请求错误
class ClassificationErrorListener implements Response.ErrorListener {
    final DetailsClassificationActivity owner;
    private final boolean               moreData;

    ClassificationErrorListener(DetailsClassificationActivity owner, boolean moreData) {
        this.owner = owner;
        this.moreData = moreData;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.requestClient.setRunning(false);
        owner.listView.stopLoadMore();
        owner.stateContainer.hideLoading();

        // Only a failed first page shows the retry view. A failed next-page load leaves the list
        // as it is.
        if (!moreData) {
            owner.stateContainer.showRetry(new RetryClickListener(this));
        }
        Logger2.info("GameClassificationDetailsError=" + error.getMessage());
    }
}
