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

/**
 * Volley success listener for a login request. It parses the JSON body, then either stores the
 * session in PrefKeys or clears the login and shows the login dialog.
 */
class LoginResponseListener implements Response.Listener {
    final LoginManager owner2;

    LoginResponseListener(LoginManager loginmanager) {
        owner2 = loginmanager;
    }

    public void handleResponse(String body) {
        // Busy is cleared first, so it is reset even when the body fails to parse.
        owner2.httpClient.setRunning(false);
        try {
            JSONObject jsonobject = new JSONObject(body);
            // optInt reads a missing "result" field as -1, which counts as failure.
            int i = jsonobject.optInt("result", -1);
            if (i == 0) {
                // With no userInfo, success still runs the device step and the broadcast below but
                // stores no account data.
                if (owner2.userInfo != null) {
                    String account = UnipayAccountPlatform.getSilentAPI().getCurrentUserAccount((String)PrefKeys.authClientId.get(), (String)PrefKeys.authClientKey.get());
                    PrefKeys.accessToken.set(owner2.userInfo.getAccessToken());
                    PrefKeys.userId.set(owner2.userInfo.getUserId());
                    String imsi = owner2.userInfo.getImsi();
                    Log.d("vpn_imsi", new StringBuilder().append("onekey ").append(imsi).toString());
                    PrefKeys.imsi.set(imsi);
                    PrefKeys.phoneNum.set(account);
                    // If the phone number differs from the one recorded for the VPN, the VPN is
                    // closed before the new number is recorded.
                    if (!account.equals(PrefKeys.vpnPhoneNum.get())) {
                        VPNTool.getInstance(ApplicationTool.getInstance().getApplicationContext()).cloaseVpn();
                        PrefKeys.vpnPhoneNum.set(account);
                    }
                    PrefKeys.useCode.set(account);
                    PrefKeys.nickName.set(owner2.userInfo.getNickname());
                    PrefKeys.userPoint.set(Integer.valueOf(owner2.userInfo.getPoint()));
                    PrefKeys.portraitUrl.set(owner2.userInfo.getPortraitUrl());
                    PrefKeys.loginState.set(Boolean.valueOf(true));
                    PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(true));
                    AlarmScheduler.startMsgFetchAlarm(ApplicationTool.getInstance().getApplicationContext());
                    UserItem useritem = new UserItem();
                    // Null fields are skipped, so UserItem keeps its own defaults for them.
                    if (owner2.userInfo.getUserId() != null)
                        useritem.userId = owner2.userInfo.getUserId();
                    if (owner2.userInfo.getPortraitUrl() != null)
                        useritem.userIcon = owner2.userInfo.getPortraitUrl();
                    if (owner2.userInfo.getNickname() != null)
                        useritem.userName = owner2.userInfo.getNickname();
                    MessageCache.getInstance().cacheMessage(ApplicationTool.getInstance().getApplicationContext(), useritem, true);
                    VPNTool.getInstance(ApplicationTool.getInstance().getApplicationContext()).askWhite();
                }
                DeviceUtil.handleLoginSuccess(ApplicationTool.getInstance().getApplicationContext());
                Log.v(AccountManager.class.getSimpleName(), "\u521D\u59CB\u5316\u6210\u529F\u540E\uFF0C\u81EA\u52A8\u767B\u5F55\u6210\u529F");
                Intent intent = new Intent("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
                ApplicationTool.getInstance().getApplicationContext().sendBroadcast(intent);
            } else {
                PrefKeys.useCode.set("");
                PrefKeys.loginState.set(Boolean.valueOf(false));
                PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(false));
                PrefKeys.phoneNum.set("");
                PrefKeys.imsi.set("");
                PrefKeys.userPoint.set(Integer.valueOf(0));
                owner2.showLoginDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner2.showLoginDialog();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }
}
