/*
 * Volley error handler for the login request. It posts a task that clears the stored login state,
 * marks the owner's HTTP client as idle and shows the login dialog.
 */
package com.unicom.android.login;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    final LoginManager owner;

    ErrorResponseListener(LoginManager loginmanager) {
        owner = loginmanager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        (new Handler()).post(new ClearLoginStateTask(this));
        owner.httpClient.setRunning(false);
        volleyerror.getMessage();
        owner.showLoginDialog();
    }
}
