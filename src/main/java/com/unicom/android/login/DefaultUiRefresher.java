/*
 * UiRefreshCallback whose refreshUI does nothing; attachActivity uses it when it reshows the
 * dialog.
 */
package com.unicom.android.login;

class DefaultUiRefresher implements UiRefreshCallback {
    final LoginManager owner;

    DefaultUiRefresher(LoginManager loginManager) {
        this.owner = loginManager;
    }

    @Override
    public void refreshUI() {
    }
}
