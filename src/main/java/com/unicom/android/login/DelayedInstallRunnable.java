/*
 * Calls the owner's installApp when run; handleState posts it one second after cancelling the
 * existing download.
 */
package com.unicom.android.login;

class DelayedInstallRunnable implements Runnable {
    final UpdateManager owner;

    DelayedInstallRunnable(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.installApp();
    }
}
