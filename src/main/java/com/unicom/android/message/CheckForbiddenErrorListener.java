/*
 * Volley error callback for the check-forbidden request that only clears the activity's
 * checkForbiddenRequest running flag, leaving the bottom layout's visibility as it was.
 */
package com.unicom.android.message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 *检查是否可接受消息错误监听
 */

class CheckForbiddenErrorListener implements ErrorListener {

    final MessageMainActivity activity;

    CheckForbiddenErrorListener(MessageMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorMsg = error.getMessage();
        activity.checkForbiddenRequest.setRunning(false);
    }
}
