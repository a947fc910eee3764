/*
 * Broadcast receiver for MainActivity that handles the login and logout callback actions. Both
 * actions take the same path: they recompute the fifth tab's badge through updateMessageBadge.
 */
package com.unicom.android.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.log.Logger2;

/**
 * 登录/退出登录广播接收器，刷新第五个Tab的角标。
 */
class LoginStateReceiver extends BroadcastReceiver {

    final MainActivity activity;

    LoginStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.info("action=" + action);
        // A null or empty action is still logged above, then ignored.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Actions matching neither string fall through and change nothing.
        if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {
            activity.updateMessageBadge(activity.tabItems[4].badgeView);
        } else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {
            activity.updateMessageBadge(activity.tabItems[4].badgeView);
        }
    }
}
