package com.unicom.android.login;

/**
 * Stops loading and swaps the normal login panel for the success panel after result 0.
 */
class LoginSuccessUiTask implements Runnable {
    final LoginResponse owner;

    LoginSuccessUiTask(LoginResponse loginResponse) {
        this.owner = loginResponse;
    }

    @Override
    public void run() {
        owner.owner.progressPanel.setVisibility(8);
        owner.owner.animationContainer.hideLoading();
        owner.owner.normalLoginPanel.setVisibility(8);
        owner.owner.onekeySuccessPanel.setVisibility(0);
    }
}
