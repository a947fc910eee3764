/*
 * On a failed gift request this marks the RecommendGiftLoader's request idle. When a
 * ModularTitleView parent exists, it swaps the loading state for a retry prompt wired to
 * GiftListRetryListener.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GiftListErrorListener implements Response.ErrorListener {
    final RecommendGiftLoader owner;

    GiftListErrorListener(RecommendGiftLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        owner.requestHelper.setRunning(false);
        if (owner.parentView != null) {
            owner.parentView.pageState.hideLoading();
            owner.parentView.pageState.showRetry(new GiftListRetryListener(this));
        }
    }
}
