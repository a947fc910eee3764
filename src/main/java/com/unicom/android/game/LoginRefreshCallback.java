/*
 * Called when the LoginDialog opened by HomeExitClickListener refreshes the UI. If login is now
 * set and the logged-in id equals the viewed page's userId, the send-message view is hidden.
 */
package com.unicom.android.game;

import android.view.View;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.login.UiRefreshCallback;

/**
 * 登录后刷新UI — 登录用户即为本页用户时隐藏发消息入口。
 */
class LoginRefreshCallback implements UiRefreshCallback {

    final HomeExitClickListener parent;

    LoginRefreshCallback(HomeExitClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void refreshUI() {
        if (((Boolean) PrefKeys.loginState.get())
                && parent.activity.userInfo.userId.equals(PrefKeys.userId.get())) {
            parent.activity.sendMsgView.setVisibility(View.GONE);
        }
    }
}
