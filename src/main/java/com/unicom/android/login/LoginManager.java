/*
 * Drives silent login through one shared instance. loginWithImsi starts the chain: an IMSI failure
 * moves to autoRegister, an auto-register failure moves to showLoginDialog, and either success
 * moves to syncUserInfo. syncUserInfo stores the user's id and account and sends the profile to
 * the server. The dialog needs an attached activity; if none is attached when it is requested, the
 * flag stays set and attachActivity shows the dialog later. detachActivity clears both the
 * activity and the flag.
 */
package com.unicom.android.login;

import android.app.Activity;
import android.util.Log;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.actions.PrefKeys;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

public class LoginManager {
    private static LoginManager instance = null;
    /**
     * Host for the dialogs; null until attachActivity and again after detachActivity.
     */
    Activity activity;
    // set when silent login failed; the next attached activity then shows the login dialog
    boolean loggedIn = false;
    /**
     * Sends the profile sync request that syncUserInfo builds.
     */
    RequestStarter httpClient = new RequestStarter();
    UserInfo userInfo;

    private LoginManager() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    final void showLoginDialog() {
        loggedIn = true;
        if (activity != null) {
            // With no activity attached, only the flag is set, and the dialog waits for
            // attachActivity.
            new LoginDialog(activity, 0, new LoginDialogRefresher(this)).show();
        }
    }

    final void autoRegister() {
        UnipayAccountPlatform.getSilentAPI().autoRegister(new AutoRegisterResultListener(this));
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        if (loggedIn) {
            // Uses DefaultUiRefresher, while showLoginDialog uses LoginDialogRefresher; both
            // refreshUI methods are empty.
            new LoginDialog(activity, 0, new DefaultUiRefresher(this)).show();
        }
    }

    public void detachActivity() {
        activity = null;
        loggedIn = false;
    }

    public void loginWithImsi() {
        StatReporter.reportAllClick(StatConstants.IMSI_LOGIN, -1, "", "", -1);
        UnipayAccountPlatform.getSilentAPI().imsiLogin(new ImsiLoginResultListener(this));
    }

    /**
     * Reads the silent API's current user, which the IMSI-login and auto-register success paths
     * have just produced before they call here.
     */
    protected void syncUserInfo() {
        userInfo = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();
        String currentUserAccount = UnipayAccountPlatform.getSilentAPI().getCurrentUserAccount((String) PrefKeys.authClientId.get(), (String) PrefKeys.authClientKey.get());
        Log.d("userID", currentUserAccount + " " + userInfo);
        PrefKeys.userId.set(userInfo.getUserId());
        PrefKeys.phoneNum.set(currentUserAccount);
        String nickname = userInfo.getNickname();
        String portraitUrl = userInfo.getPortraitUrl();
        LoginResponseListener loginResponseListener = new LoginResponseListener(this);
        ErrorResponseListener errorResponseListener = new ErrorResponseListener(this);
        // The form has a single field, jsondata, holding a JSON object built from the user info,
        // {"nick_name": nickname, "image_url": portraitUrl}; replies go to the two listeners
        // created above.
        this.httpClient.startRequestWithParams(ApplicationTool.getInstance().getApplicationContext(), "wogame/syncUser.do", false, false, new String[]{"jsondata"}, new String[]{RequestUtils.toJsonString(new String[]{"nick_name", "image_url"}, new String[]{nickname, portraitUrl})}, RequestUtils.buildHeaders(ApplicationTool.getInstance().getApplicationContext(), null), loginResponseListener, errorResponseListener);
    }
}
