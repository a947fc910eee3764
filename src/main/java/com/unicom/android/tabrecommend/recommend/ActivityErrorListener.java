/*
 * Ends a failed activity-card request: clears the loader's running flag, hides loading and shows
 * an error view whose retry click calls loadData again on the same card.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityErrorListener implements Response.ErrorListener {
    final RecommendActivityView owner;

    ActivityErrorListener(RecommendActivityView owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.dataLoader.setRunning(false);
        owner.pageState.hideLoading();
        owner.pageState.showError(new ActivityRetryClickListener(this));
    }
}
