package com.unicom.android.login;

/**
 * Shows the progress panel first, then starts the loading animation inside it.
 */
class ShowLoadingTask implements Runnable {
    final LoginDialog owner;

    ShowLoadingTask(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void run() {
        owner.progressPanel.setVisibility(0);
        owner.animationContainer.showLoading();
    }
}
