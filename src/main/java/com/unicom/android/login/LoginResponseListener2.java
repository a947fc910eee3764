/*
 * Handles the login sync reply for AccountManager. On result 0 with user info present, it copies
 * the user's token, id, phone number, nickname, portrait, IMSI and points into preferences and
 * marks the user logged in. It then starts the message alarm, caches the user, sends the login
 * broadcast and calls the VPN and device hooks. Any other result resets the manager and clears the
 * stored profile, while unparsable JSON only resets the manager.
 */
package com.unicom.android.login;

import android.content.Intent;

import com.unicom.android.localdb.UserItem;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.message.MessageCache;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.log.DeviceUtil;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.VPNTool;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener2 implements com.android.volley.Response.Listener {
	final AccountManager host;

	LoginResponseListener2(final AccountManager host) {
		this.host = host;
	}

	@Override
	public void onResponse(final Object response) {
		handleLoginResponse((String) response);
	}

	public void handleLoginResponse(final String response) {
		// Cleared first so the flag is reset on every path, including the JSON failure.
		host.syncRequest.setRunning(false);
		try {
			final JSONObject jsonObject = new JSONObject(response);
			// A missing result defaults to -1 and takes the failure branch.
			final int result = jsonObject.optInt("result", -1);
			if (0 == result) {
				// With result 0 but no user info, nothing is stored and no reset happens.
				if (null != host.userInfo) {

					// The phone number comes from the account SDK, not from the reply, using the
					// stored client id and key. It is also stored as the user code below.
					final String phoneNum = UnipayAccountPlatform
							.getSilentAPI().getCurrentUserAccount(
									(String) PrefKeys.authClientId.get(),
									(String) PrefKeys.authClientKey.get());
					PrefKeys.accessToken.set(host.userInfo.getAccessToken());
					PrefKeys.userId.set(host.userInfo.getUserId());// 用户ID
					PrefKeys.phoneNum.set(phoneNum);// 用户手机号
					// When the logged-in number differs from the one the VPN was last set up for,
					// the VPN is closed and the new number remembered.
					if (!phoneNum.equals(PrefKeys.vpnPhoneNum.get())) {
						VPNTool.getInstance(host.context).cloaseVpn();
						PrefKeys.vpnPhoneNum.set(phoneNum);
					}
					PrefKeys.useCode.set(phoneNum);// 用户识别号
					PrefKeys.nickName.set(host.userInfo.getNickname());// 用户昵称
					PrefKeys.portraitUrl.set(host.userInfo.getPortraitUrl());// 用户头像
					final String imsi = host.userInfo.getImsi();
					PrefKeys.imsi.set(imsi);// imsi
					PrefKeys.userPoint.set(host.userInfo.getPoint());// 用户积分
					PrefKeys.loginState.set(true);
					PrefKeys.loginStateForVpnExit.set(true);
					AlarmScheduler.startMsgFetchAlarm(host.context);
					// Only non-null profile fields are copied, so the item keeps its defaults for
					// the rest.
					final UserItem item = new UserItem();
					if (host.userInfo.getUserId() != null) {
						item.userId = host.userInfo.getUserId();
					}
					if (host.userInfo.getPortraitUrl() != null) {
						item.userIcon = host.userInfo.getPortraitUrl();
					}
					if (host.userInfo.getNickname() != null) {
						item.userName = host.userInfo.getNickname();
					}
					MessageCache.getInstance().cacheMessage(host.context, item, true);
					host.context.sendBroadcast(new Intent(
							"com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK"));
					VPNTool.getInstance(ApplicationTool.getInstance())
							.askWhite();
					DeviceUtil.onUserLogin(ApplicationTool
							.getInstance());
				}
			} else {
				host.resetState();
				PrefKeys.loginState.set(false);
				PrefKeys.useCode.set("");// 用户识别号
				PrefKeys.userId.set("");
				PrefKeys.phoneNum.set("");
				PrefKeys.nickName.set("");
				PrefKeys.userPoint.set(0);
				PrefKeys.portraitUrl.set("");
				PrefKeys.imsi.set("");
			}
		} catch (final JSONException e) {
			e.printStackTrace();
			host.resetState();
		}
	}
}
