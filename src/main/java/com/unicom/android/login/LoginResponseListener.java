/*
 * Handles the server's JSON reply to the login request. Result 0 copies the platform user info
 * into preferences, closes the VPN if the account changed, schedules message fetching, caches the
 * user and broadcasts a login action. Any other result, or a body that fails to parse, shows the
 * login dialog, and a non-zero result also clears the login fields. The owner's HTTP client is
 * marked idle first in every case.
 */
package com.unicom.android.login;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.message.MessageCache;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.VPNTool;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener {
    final LoginManager loginManager;

    LoginResponseListener(LoginManager loginmanager) {
        loginManager = loginmanager;
    }

    public void handleResponse(String body) {
        // Marked idle before parsing, so a JSON failure still leaves the client free for the next
        // request.
        loginManager.httpClient.setRunning(false);
        try {
            JSONObject jsonobject = new JSONObject(body);
            // optInt reads a missing "result" field as -1, which counts as failure.
            int i = jsonobject.optInt("result", -1);
            if (i == 0) {
                // With a null userInfo, no fields are stored, but device success handling and the
                // broadcast still run.
                if (loginManager.userInfo != null) {
                    String account = UnipayAccountPlatform.getSilentAPI().getCurrentUserAccount((String)PrefKeys.authClientId.get(), (String)PrefKeys.authClientKey.get());
                    PrefKeys.accessToken.set(loginManager.userInfo.getAccessToken());
                    PrefKeys.userId.set(loginManager.userInfo.getUserId());
                    String imsi = loginManager.userInfo.getImsi();
                    Log.d("vpn_imsi", new StringBuilder().append("onekey ").append(imsi).toString());
                    PrefKeys.imsi.set(imsi);
                    PrefKeys.phoneNum.set(account);
                    // A different account from the one recorded for the VPN closes the VPN and
                    // records the new account; the same account leaves the VPN alone.
                    if (!account.equals(PrefKeys.vpnPhoneNum.get())) {
                        VPNTool.getInstance(ApplicationTool.getInstance().getApplicationContext()).cloaseVpn();
                        PrefKeys.vpnPhoneNum.set(account);
                    }
                    PrefKeys.useCode.set(account);
                    PrefKeys.nickName.set(loginManager.userInfo.getNickname());
                    PrefKeys.userPoint.set(Integer.valueOf(loginManager.userInfo.getPoint()));
                    PrefKeys.portraitUrl.set(loginManager.userInfo.getPortraitUrl());
                    PrefKeys.loginState.set(Boolean.valueOf(true));
                    PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(true));
                    AlarmScheduler.startMsgFetchAlarm(ApplicationTool.getInstance().getApplicationContext());
                    // Each UserItem field is set only from a non-null value; otherwise it keeps
                    // the item's own default.
                    UserItem useritem = new UserItem();
                    if (loginManager.userInfo.getUserId() != null)
                        useritem.userId = loginManager.userInfo.getUserId();
                    if (loginManager.userInfo.getPortraitUrl() != null)
                        useritem.userIcon = loginManager.userInfo.getPortraitUrl();
                    if (loginManager.userInfo.getNickname() != null)
                        useritem.userName = loginManager.userInfo.getNickname();
                    MessageCache.getInstance().cacheMessage(ApplicationTool.getInstance().getApplicationContext(), useritem, true);
                    VPNTool.getInstance(ApplicationTool.getInstance().getApplicationContext()).askWhite();
                }
                DeviceUtil.handleLoginSuccess(ApplicationTool.getInstance().getApplicationContext());
                Log.v(AccountManager.class.getSimpleName(), "\u521D\u59CB\u5316\u6210\u529F\u540E\uFF0C\u81EA\u52A8\u767B\u5F55\u6210\u529F");
                // Sent after every result-0 reply, including one where userInfo was null.
                Intent intent = new Intent("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
                ApplicationTool.getInstance().getApplicationContext().sendBroadcast(intent);
            } else {
                // Failure resets only these six values; accessToken, userId, nickname, portrait
                // URL and vpnPhoneNum keep what they held.
                PrefKeys.useCode.set("");
                PrefKeys.loginState.set(Boolean.valueOf(false));
                PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(false));
                PrefKeys.phoneNum.set("");
                PrefKeys.imsi.set("");
                PrefKeys.userPoint.set(Integer.valueOf(0));
                loginManager.showLoginDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginManager.showLoginDialog();
        }
    }

    /**
     * Volley passes the raw response object, and the cast expects the request to deliver a String.
     */
    @Override
    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }
}
