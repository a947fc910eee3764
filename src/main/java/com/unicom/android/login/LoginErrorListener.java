/*
 * On a network error for the user sync request, clears userSyncClient's running flag and posts
 * LoginErrorUiTask to the progress panel to reset the UI and the login prefs.
 */
package com.unicom.android.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
    final LoginDialog owner;

    LoginErrorListener(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.userSyncClient.setRunning(false);
        owner.progressPanel.post(new LoginErrorUiTask(this));
        volleyError.getMessage();
    }
}
