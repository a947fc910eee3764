/*
 * Success listener for gift requests: logs the body, marks the request idle, hides the parent's
 * loading state when there is a parent, then passes the body to RecommendGiftLoader.parseResponse.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class GiftListResponseListener implements Response.Listener {
    final RecommendGiftLoader owner;

    GiftListResponseListener(RecommendGiftLoader owner) {
        this.owner = owner;
    }

    public void handleResponse(String arg0) {
        Logger2.info(RecommendGiftLoader.class.getSimpleName(), "response=" + arg0);

        owner.requestHelper.setRunning(false);
        if (owner.parentView != null) {
            owner.parentView.pageState.hideLoading();
        }
        owner.parseResponse(arg0);
    }

    @Override
    public void onResponse(Object arg0) {
        // The response object is cast to String, so the request must deliver a string body.
        handleResponse((String) arg0);
    }
}
