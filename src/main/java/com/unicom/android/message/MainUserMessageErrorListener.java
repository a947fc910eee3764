/*
 * On a failed user-message request, clears the activity's userListRequest running flag and stops
 * the pull-to-refresh indicator on the message list.
 */
package com.unicom.android.message;

class MainUserMessageErrorListener implements com.android.volley.Response.ErrorListener {
    final MessageMainActivity activity;

    MainUserMessageErrorListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.userListRequest.setRunning(false);
        activity.messageListView.stopRefresh();
    }
}
