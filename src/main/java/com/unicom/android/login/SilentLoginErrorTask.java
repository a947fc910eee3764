/*
 * Resets state after an accountSyncClient request error. It stops the loading animation, clears
 * the stored user id and phone number, and sets the login state and AppSettings flag to false; the
 * progress panel stays as it is.
 */
package com.unicom.android.login;

import com.unicom.android.actions.AppSettings;
import com.unicom.android.actions.PrefKeys;

class SilentLoginErrorTask implements Runnable {
    final SilentLoginErrorListener owner;

    SilentLoginErrorTask(SilentLoginErrorListener silentLoginErrorListener) {
        this.owner = silentLoginErrorListener;
    }

    @Override
    public void run() {
        owner.owner.animationContainer.hideLoading();
        PrefKeys.userId.set("");
        PrefKeys.loginState.set(Boolean.valueOf(false));
        AppSettings.setFlag(false);
        PrefKeys.phoneNum.set("");
    }
}
