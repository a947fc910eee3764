/*
 * Undoes a login after a request error. It hides the progress panel and loading animation, clears
 * the stored user id and phone number, and sets both the login state and the AppSettings flag to
 * false.
 */
package com.unicom.android.login;

import com.unicom.android.actions.AppSettings;
import com.unicom.android.actions.PrefKeys;
import android.view.View;

class LoginErrorUiTask implements Runnable {
    final LoginErrorListener owner;

    LoginErrorUiTask(LoginErrorListener loginErrorListener) {
        this.owner = loginErrorListener;
    }

    @Override
    public void run() {
        owner.owner.progressPanel.setVisibility(View.GONE);
        owner.owner.animationContainer.hideLoading();
        PrefKeys.userId.set("");
        PrefKeys.loginState.set(Boolean.valueOf(false));
        AppSettings.setFlag(false);
        PrefKeys.phoneNum.set("");
    }
}
