/*
 * Handles a failed comment-list request by clearing the running flag on the fragment's
 * commentRequest, leaving the comment section as it was.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentsErrorListener implements Response.ErrorListener {
    final DetailSummaryFragment outer;

    CommentsErrorListener(DetailSummaryFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        outer.commentRequest.setRunning(false);
    }
}
