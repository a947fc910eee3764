/*
 * Receives the platform init result. On success it sets sdkInitialize to 2 and chooses a login
 * path: if the channel id matches an entry of CodeTable.groupTwoCodes and no user id is stored,
 * LoginManager starts an IMSI login; otherwise the owner logs in with the last account. On failure
 * it resets VPN state, zeroes points, clears loginState and sets sdkInitialize back to 0 so init
 * can run again.
 */
package com.unicom.android.login;

import android.text.TextUtils;
import android.util.Log;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.CodeTable;
import com.teltavik.account.AccountAPI;

class InitResultListener implements AccountAPI.OnInitResultListener {

    final AccountManager owner;

    InitResultListener(AccountManager accountmanager) {
        owner = accountmanager;
    }

    public void onResult(int code, String s) {
        if (code == 0) {
            PrefKeys.sdkInitialize.set(Integer.valueOf(2));
            Log.v(AccountManager.class.getSimpleName(), "\u521D\u59CB\u5316\u6210\u529F");
            boolean selectGroup = false;
            if (CodeTable.groupTwoCodes != null && CodeTable.groupTwoCodes.length > 0) {
                String channelId = (String) PrefKeys.channelId.get();
                String groupCodes[] = CodeTable.groupTwoCodes;
                for (int i = 0, ilen = groupCodes.length; i < ilen; i++) {

                    String group = groupCodes[i];
                    if (channelId.equals(group)) {
                        String userId = (String) PrefKeys.userId.get();
                        if (TextUtils.isEmpty(userId)) {
                            selectGroup = true;
                            LoginManager.getInstance().loginWithImsi();
                        }
                        // The first match ends the search even when a user id exists; selectGroup
                        // then stays false and the last-account path runs.
                        break;
                    }
                }

            }

            if (!selectGroup) {
                owner.loginLastAccount();
            }
        } else {
            owner.onLoginFailed();
            owner.resetState();

            PrefKeys.userPoint.set(Integer.valueOf(0));
            PrefKeys.sdkInitialize.set(Integer.valueOf(0));
            PrefKeys.loginState.set(Boolean.valueOf(false));

        }
    }
}
