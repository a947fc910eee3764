/*
 * UiRefreshCallback with an empty refreshUI, passed to the dialog that showLoginDialog opens.
 */
package com.unicom.android.login;

class LoginDialogRefresher implements UiRefreshCallback {
    final LoginManager owner;

    LoginDialogRefresher(LoginManager loginManager) {
        this.owner = loginManager;
    }

    @Override
    public void refreshUI() {
    }
}
