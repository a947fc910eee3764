/*
 * Volley error callback for the category request. It ends the loading display, clears the
 * request's running flag so it can be sent again, and installs a retry click handler that
 * re-requests categories.
 */
package com.unicom.android.search;

import com.android.volley.VolleyError;

class CategoryErrorListener implements com.android.volley.Response.ErrorListener
{

    final SearchActivity activity;

    CategoryErrorListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.categoryState.showContent();
        activity.categoryRequest.setRunning(false);
        activity.categoryState
                .setRetryListener(new CategoryRetryListener(this));
        if (error != null)
            error.getMessage();
    }
}
