package com.unicom.android.login;

/**
 * Replaces the normal login panel with the forget-SMS panel when loginAttempts is 2.
 */
class ShowPasswordFormOnFailTask implements Runnable {
    final AccountLoginResultListener owner;

    ShowPasswordFormOnFailTask(AccountLoginResultListener accountLoginResultListener) {
        this.owner = accountLoginResultListener;
    }

    @Override
    public void run() {
        owner.owner.normalLoginPanel.setVisibility(8);
        owner.owner.forgetSmsPanel.setVisibility(0);
    }
}
