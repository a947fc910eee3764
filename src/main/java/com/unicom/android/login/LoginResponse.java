/*
 * Handles the server's reply to the dialog's login sync request. A result of 0 shows the success
 * panel. When the dialog holds user info, that branch also stores the user's token, id, points,
 * IMSI, account, nickname and portrait in prefs and caches the user. It then marks the login
 * state, starts the message alarm and closes the dialog two seconds later. Any other result clears
 * the login prefs and shows a toast. Unparsable JSON only resets the UI.
 */
package com.unicom.android.login;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.message.MessageCache;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.actions.AppSettings;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.NetworkUtils;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.VPNTool;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponse implements Response.Listener {
    final LoginDialog owner;

    LoginResponse(LoginDialog loginDialog) {
        this.owner = loginDialog;
    }

    /**
     * Reached through onResponse with the raw body; every view change is posted to a view so it
     * runs on the UI thread.
     */
    public void handleResponse(String body) {
        // Cleared before parsing, so a malformed body, which shows the failure UI, still frees the
        // client.
        owner.userSyncClient.setRunning(false);
        try {
            JSONObject jSONObject = new JSONObject(body);
            // A missing or non-numeric "result" reads as -1 and is treated as failure.
            int optInt = jSONObject.optInt("result", -1);
            Log.d("result", optInt + "");
            if (optInt == 0) {
                NetworkUtils.onLoginSuccess();
                owner.progressPanel.post(new LoginSuccessUiTask(this));
                // Without user info, only the login state, alarm, device hook and delayed finish
                // run, and no user fields are stored.
                if (owner.currentUserInfo != null) {
                    AppSettings.setFlag(true);
                    AccountSilentAPI silentAPI = UnipayAccountPlatform.getSilentAPI();
                    String str = (String) PrefKeys.authClientId.get();
                    String account = (String) PrefKeys.authClientKey.get();
                    // account holds the client key until this call and the account name after it.
                    // The name feeds phone number, VPN phone number and use code below.
                    account = silentAPI.getCurrentUserAccount(str, account);
                    PrefKeys.accessToken.set(owner.currentUserInfo.getAccessToken());
                    PrefKeys.userId.set(owner.currentUserInfo.getUserId());
                    PrefKeys.userPoint.set(Integer.valueOf(owner.currentUserInfo.getPoint()));
                    str = owner.currentUserInfo.getImsi();
                    PrefKeys.imsi.set(str);
                    PrefKeys.phoneNum.set(account);
                    // The VPN is closed only when the account differs from the number last saved
                    // for it, so a repeat login with the same account leaves the VPN running; the
                    // new number is then saved.
                    if (!account.equals(PrefKeys.vpnPhoneNum.get())) {
                        VPNTool.getInstance(owner.context).cloaseVpn();
                        PrefKeys.vpnPhoneNum.set(account);
                    }
                    PrefKeys.useCode.set(account);
                    PrefKeys.nickName.set(owner.currentUserInfo.getNickname());
                    PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(true));
                    PrefKeys.portraitUrl.set(owner.currentUserInfo.getPortraitUrl());
                    // Each field is copied only when non-null, so a null value leaves the UserItem
                    // default in place.
                    UserItem userItem = new UserItem();
                    if (owner.currentUserInfo.getUserId() != null) {
                        userItem.userId = owner.currentUserInfo.getUserId();
                    }
                    if (owner.currentUserInfo.getPortraitUrl() != null) {
                        userItem.userIcon = owner.currentUserInfo.getPortraitUrl();
                    }
                    if (owner.currentUserInfo.getNickname() != null) {
                        userItem.userName = owner.currentUserInfo.getNickname();
                    }
                    MessageCache.getInstance().cacheMessage(owner.context, userItem, true);
                    VPNTool.getInstance(ApplicationTool.getInstance().getApplicationContext()).askWhite();
                }
                // Runs on both sides of the user-info check.
                PrefKeys.loginState.set(Boolean.valueOf(true));
                AlarmScheduler.startMsgFetchAlarm(owner.context);
                DeviceUtil.onLoginSuccess(owner.context);
                // The 2000 ms delay keeps the success panel on screen for two seconds before
                // FinishLoginTask closes the dialog.
                owner.onekeySuccessPanel.postDelayed(new FinishLoginTask(this), 2000);
            } else {
                // Clears each login pref that the success path writes, except accessToken,
                // nickName, portraitUrl and vpnPhoneNum.
                owner.progressPanel.post(new LoginFailUiTask(this));
                PrefKeys.useCode.set("");
                PrefKeys.imsi.set("");
                PrefKeys.userId.set("");
                PrefKeys.loginState.set(Boolean.valueOf(false));
                AppSettings.setFlag(false);
                PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(false));
                PrefKeys.phoneNum.set("");
                PrefKeys.userPoint.set(Integer.valueOf(0));
                Toast.makeText(owner.getContext(), "登录失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure only resets the UI: prefs keep their previous values and no toast
            // appears.
            owner.progressPanel.post(new LoginFailUiTask(this));
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The body must be a String; any other type throws ClassCastException here.
        handleResponse((String) obj);
    }
}
