/*
 * Broadcast receiver that reloads the gift details after a login or logout. The page then reflects
 * the current user, because initInternetData adds user_id only when one exists.
 */
package com.unicom.android.detailsgift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.log.Logger2;

class LoginStateReceiver extends BroadcastReceiver {

    final DetailsGiftActivity activity;
    LoginStateReceiver(DetailsGiftActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.info("action="+action);
        // A missing action or any action other than the two registered ones is ignored.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {//登陆成功回调通知
                activity.initInternetData();
            } else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {//注销成功回调通知
                activity.initInternetData();
            }
        }
    }
}
