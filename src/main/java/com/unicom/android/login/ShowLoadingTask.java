/*
 * Shows the progress panel and starts the loading animation; the reset and fail tasks undo both.
 */
package com.unicom.android.login;

import android.view.View;

class ShowLoadingTask implements Runnable {
    final LoginDialog owner;

    ShowLoadingTask(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    @Override
    public void run() {
        owner.progressPanel.setVisibility(View.VISIBLE);
        owner.animationContainer.showLoading();
    }
}
