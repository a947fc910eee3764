/*
 * Volley error callback for the recommended-games request. It ends the loading display, clears the
 * running flag so a new request may start, and attaches a retry handler that calls
 * requestRecommend again.
 */
package com.unicom.android.search;

import com.android.volley.VolleyError;

class RecommendErrorListener implements com.android.volley.Response.ErrorListener
{

    final SearchActivity activity;

    RecommendErrorListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.recommendState.showContent();
        activity.recommendRequest.setRunning(false);
        activity.recommendState.setRetryListener(new RecommendRetryListener(this));
        error.getMessage();
    }
}
