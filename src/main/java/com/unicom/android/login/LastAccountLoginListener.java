/*
 * Handles the last-account login result. Code 0 reports a statistic and syncs the user. Any other
 * code clears every stored user field and the VPN login flag, runs DeviceUtil's failure handling
 * and falls back to an IMSI login.
 */
package com.unicom.android.login;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.Logger2;
import com.teltavik.account.AccountSilentAPI;

class LastAccountLoginListener implements AccountSilentAPI.OnLoginLastAccountResultListener {

    final AccountManager owner;

    LastAccountLoginListener(AccountManager accountmanager) {
        super();
        owner = accountmanager;
    }

    public void onResult(int code, String s) {
    	
		Logger2.info("SDKinitialise", "code="+code+",errmsg="+s);
        if (code == 0) {
            StatReporter.reportLogin("2");

            owner.syncUser();

        } else {

            owner.onLoginFailed();
            owner.resetState();
            PrefKeys.loginState.set(Boolean.valueOf(false));
            PrefKeys.userId.set("");
            PrefKeys.phoneNum.set("");
            PrefKeys.nickName.set("");

            PrefKeys.userPoint.set(Integer.valueOf(0));
            PrefKeys.portraitUrl.set("");

            PrefKeys.imsi.set("");
            DeviceUtil.handleLoginFailure(owner.context);
            // This fallback runs after the fields are cleared; a successful IMSI login leads to
            // syncUser, which stores the phone and user id again.
            owner.loginWithImsi();
            
            

        }
    }
}
