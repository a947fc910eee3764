/*
 * Click handler on HomePageActivity that branches on the stored login state. A logged-out user
 * gets a LoginDialog whose refresh callback is LoginRefreshCallback. A logged-in user is sent to
 * the message screen for the page's userInfo.
 */
package com.unicom.android.game;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.login.LoginDialog;

/**
 * 点击 → 未登录时弹LoginDialog, 已登录时跳转并关闭当前页。
 */
class HomeExitClickListener implements View.OnClickListener {

    final HomePageActivity activity;

    HomeExitClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!((Boolean) PrefKeys.loginState.get())) {
            new LoginDialog(activity, 0, new LoginRefreshCallback(this)).show();
        } else {
            ActivityLauncher.openMessageForUser(activity, activity.userInfo);
            // Finishing right after the launch takes the home page off the stack, so back does not
            // return to it.
            activity.finish();
        }
    }
}
