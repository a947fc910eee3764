/*
 * On a network error for the accountSyncClient request, posts SilentLoginErrorTask to the
 * animation container and clears that client's running flag.
 */
package com.unicom.android.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentLoginErrorListener implements Response.ErrorListener {
    final LoginDialog owner;

    SilentLoginErrorListener(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.animationContainer.post(new SilentLoginErrorTask(this));
        owner.accountSyncClient.setRunning(false);
        volleyError.getMessage();
    }
}
