/*
 * Stops the loading animation; it is posted first on every successful one-key reply.
 */
package com.unicom.android.login;

class OnekeyHideProgressTask implements Runnable {
    final OnekeyLoginResponse owner;

    OnekeyHideProgressTask(OnekeyLoginResponse onekeyLoginResponse) {
        this.owner = onekeyLoginResponse;
    }

    @Override
    public void run() {
        owner.owner.animationContainer.hideLoading();
    }
}
