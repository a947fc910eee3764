/*
 * Handles a failed block-user request by marking the activity's blockUserRequest as no longer
 * running; the error itself is not reported.
 */
package com.unicom.android.message;

class BlockListErrorListener implements com.android.volley.Response.ErrorListener {
    final MessageMainActivity activity;

    BlockListErrorListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.getMessage();
        activity.blockUserRequest.setRunning(false);
    }
}
