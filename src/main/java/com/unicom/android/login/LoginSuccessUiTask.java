/*
 * Switches the dialog to its success view: hides the progress panel, loading animation and normal
 * login panel, then shows the success panel that FinishLoginTask hides later.
 */
package com.unicom.android.login;

import android.view.View;

class LoginSuccessUiTask implements Runnable {
    final LoginResponse owner;

    LoginSuccessUiTask(LoginResponse loginResponse) {
        this.owner = loginResponse;
    }

    @Override
    public void run() {
        owner.owner.progressPanel.setVisibility(View.GONE);
        owner.owner.animationContainer.hideLoading();
        owner.owner.normalLoginPanel.setVisibility(View.GONE);
        owner.owner.onekeySuccessPanel.setVisibility(View.VISIBLE);
    }
}
