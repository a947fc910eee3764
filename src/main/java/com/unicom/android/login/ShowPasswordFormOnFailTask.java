/*
 * Posted when an account login fails while loginAttempts is 2; hides the normal login panel and
 * shows forgetSmsPanel in its place.
 */
package com.unicom.android.login;

import android.view.View;

class ShowPasswordFormOnFailTask implements Runnable {
    final AccountLoginResultListener owner;

    ShowPasswordFormOnFailTask(AccountLoginResultListener accountLoginResultListener) {
        this.owner = accountLoginResultListener;
    }

    @Override
    public void run() {
        owner.owner.normalLoginPanel.setVisibility(View.GONE);
        owner.owner.forgetSmsPanel.setVisibility(View.VISIBLE);
    }
}
