/*
 * Handles the server's reply to the one-key login request made through accountSyncClient. On
 * result 0 it stops the loading animation. When the dialog holds account user info, it also hides
 * the progress panel, stores the user's token, id, IMSI, account, nickname, points, portrait and
 * login flags, starts the message alarm and caches the user. It then shows the success panel and
 * closes the dialog two seconds later. On any other result it clears the login prefs, re-enables
 * the buttons and moves to a fallback panel chosen by the dialog's sessionState counter.
 */
package com.unicom.android.login;

import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.message.MessageCache;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.log.DeviceUtil;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.VPNTool;

import org.json.JSONException;
import org.json.JSONObject;

class OnekeyLoginResponse implements Response.Listener {
    final LoginDialog owner;

    OnekeyLoginResponse(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    public void handleResponse(String response) {
        // Cleared before parsing, so a malformed body still leaves the client idle. Such a body is
        // logged and the progress and buttons are reset.
        owner.accountSyncClient.setRunning(false);
        try {
            JSONObject json = new JSONObject(response);
            // optInt returns -1 when "result" is missing or not numeric, so a body without it takes
            // the failure branch.
            int result = json.optInt("result", -1);
            if (result == 0) {
                owner.animationContainer.post(new OnekeyHideProgressTask(this));
                // Login state and the message alarm are set only inside this block, so a success
                // without account user info leaves loginState as it was.
                if (owner.accountUserInfo != null) {
                    owner.progressPanel.post(new OnekeyHideBarTask(this));
                    AccountSilentAPI silentAPI = UnipayAccountPlatform.getSilentAPI();
                    String str = (String) PrefKeys.authClientId.get();
                    String clientKey = (String) PrefKeys.authClientKey.get();
                    String currentUserAccount = silentAPI.getCurrentUserAccount(str, clientKey);
                    PrefKeys.accessToken.set(owner.accountUserInfo.getAccessToken());
                    PrefKeys.userId.set(owner.accountUserInfo.getUserId());
                    str = owner.accountUserInfo.getImsi();
                    Log.d("vpn_imsi", "onekey " + str);
                    PrefKeys.imsi.set(str);
                    PrefKeys.phoneNum.set(currentUserAccount);
                    // As on the password path, the VPN is closed and the saved VPN number replaced
                    // only when the account has changed.
                    if (!currentUserAccount.equals(PrefKeys.vpnPhoneNum.get())) {
                        VPNTool.getInstance(owner.context).cloaseVpn();
                        PrefKeys.vpnPhoneNum.set(currentUserAccount);
                    }
                    PrefKeys.useCode.set(currentUserAccount);
                    PrefKeys.nickName.set(owner.accountUserInfo.getNickname());
                    PrefKeys.userPoint.set(Integer.valueOf(owner.accountUserInfo.getPoint()));
                    PrefKeys.portraitUrl.set(owner.accountUserInfo.getPortraitUrl());
                    PrefKeys.loginState.set(Boolean.valueOf(true));
                    PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(true));
                    AlarmScheduler.startMsgFetchAlarm(owner.context);
                    // Null fields are skipped, so the UserItem keeps its defaults for them.
                    UserItem userItem = new UserItem();
                    if (owner.accountUserInfo.getUserId() != null) {
                        userItem.userId = owner.accountUserInfo.getUserId();
                    }
                    if (owner.accountUserInfo.getPortraitUrl() != null) {
                        userItem.userIcon = owner.accountUserInfo.getPortraitUrl();
                    }
                    if (owner.accountUserInfo.getNickname() != null) {
                        userItem.userName = owner.accountUserInfo.getNickname();
                    }
                    MessageCache.getInstance().cacheMessage(owner.context, userItem, true);
                    VPNTool.getInstance(ApplicationTool.getInstance().getApplicationContext()).askWhite();
                }
                // Shown whether or not user info was present; OnekeyFinishLoginTask hides it after
                // the 2000 ms delay below.
                owner.onekeySuccessPanel.post(new OnekeyShowContentTask(this));
                DeviceUtil.onLoginSuccess(owner.context);
                owner.onekeySuccessPanel.postDelayed(new OnekeyFinishLoginTask(this), 2000);
            } else {
                // Unlike LoginResponse, this leaves userId, accessToken and the AppSettings flag
                // untouched and shows no toast.
                PrefKeys.useCode.set("");
                PrefKeys.loginState.set(Boolean.valueOf(false));
                PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(false));
                PrefKeys.phoneNum.set("");
                PrefKeys.imsi.set("");
                PrefKeys.userPoint.set(Integer.valueOf(0));
                owner.loginButton.post(new OnekeyResetButtonsTask(this));
                // after repeated one-key failures fall back to the normal login panel
                if (owner.sessionState == 3) {
                    owner.onekeyDefeatPanel.post(new ShowPasswordFormTask(this));
                } else {
                    owner.sessionState = owner.sessionState + 1;
                    owner.progressPanel.post(new ShowSmsFormTask(this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error only stops the animation and re-enables the buttons; the progress
            // panel, fallback panels and prefs are left as they were.
            owner.loginButton.post(new OnekeyResetButtonsTask(this));
        }
    }

    @Override
    public void onResponse(Object response) {
        // The reply must be a String; any other type throws ClassCastException here.
        handleResponse((String) response);
    }
}
