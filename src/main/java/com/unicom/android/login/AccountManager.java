/*
 * Drives the silent account login through UnipayAccountPlatform. initAndLogin checks the
 * bootTermsIsHave flag and the sdkInitialize preference, then starts platform init.
 * InitResultListener picks either an IMSI login or a last-account login, and the listeners for
 * those logins call syncUser. sdkInitialize is the shared guard against running init twice: it is
 * 1 while init is pending, 2 after success, and 0 when init may start again.
 */
package com.unicom.android.login;

import android.content.Context;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.teltavik.account.AccountAPI;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;
import com.solnevex.android.tool.VPNTool;

public class AccountManager {

	RequestStarter syncRequest;

	UserInfo userInfo;

	boolean busy = false;

	Context context;

	private static AccountManager instance;

	/**
	 * Creates one shared instance on first use; the context passed on any later call is ignored.
	 */
	public static synchronized AccountManager getInstance(Context context) {
		if (instance == null) {
			instance = new AccountManager(context);
		}
		return instance;
	}

	/**
	 * Every new manager resets sdkInitialize to 0 and loginState to false, so init is allowed and
	 * the user counts as logged out.
	 */
	public AccountManager(Context context) {
		this.context = context;
		PrefKeys.sdkInitialize.set(Integer.valueOf(0));
		PrefKeys.loginState.set(Boolean.valueOf(false));
	}

	public synchronized void login() {
		initAndLogin(false);
	}

	public synchronized void initAndLogin(final boolean isByUser) {

		Boolean isHave = (Boolean) PrefKeys.bootTermsIsHave.get();
		if (!isHave)
			return;

		Integer initFlag = (Integer) PrefKeys.sdkInitialize.get();
		// A pending (1) or finished (2) init makes this call a no-op, since platform init
		// completes asynchronously in its listener.
		if (initFlag == 1 || initFlag == 2)
			return;
		PrefKeys.sdkInitialize.set(Integer.valueOf(1));
		try {
			StatReporter.reportLogin("1");
			if (isByUser)
				StatReporter.reportLogin("9");

			UnipayAccountPlatform.init(context,
					(String) PrefKeys.authClientId.get(),
					(String) PrefKeys.authClientKey.get(), new InitResultListener(
							this));

		} catch (AccountAPI.BusyException e) {
			// Putting the flag back to 0 lets a later call start init again.
			PrefKeys.sdkInitialize.set(Integer.valueOf(0));
			resetState();
			onLoginFailed();
		}
	}

	public void loginWithImsi() {
		AccountSilentAPI accountapi = UnipayAccountPlatform.getSilentAPI();
		accountapi.imsiLogin(new ImsiLoginListener2(this));
	}

	public void loginLastAccount() {
		AccountSilentAPI accountapi = UnipayAccountPlatform.getSilentAPI();
		accountapi.loginLastAccount(new LastAccountLoginListener(this));
	}

	public void resetState() {
		PrefKeys.loginStateForVpnExit.set(Boolean.valueOf(false));

		if (VPNTool.getInstance(context).getVpnStatus() == 2) {
			VPNTool.getInstance(context).cloaseVpn();
		}

	}

	public void onLoginFailed() {

	}

	public void syncUser() {
		this.syncRequest = new RequestStarter();

		this.userInfo = UnipayAccountPlatform.getSilentAPI()
				.getCurrentUserInfo();
		String phoneNum = UnipayAccountPlatform.getSilentAPI()
				.getCurrentUserAccount((String) PrefKeys.authClientId.get(),
						(String) PrefKeys.authClientKey.get());
		PrefKeys.phoneNum.set(phoneNum);

		PrefKeys.userId.set(userInfo.getUserId());
		String niceName = userInfo.getNickname();

		String imageUrl = userInfo.getPortraitUrl();

		LoginResponseListener2 successListener = new LoginResponseListener2(this);
		LoginErrorListener2 errorListener = new LoginErrorListener2(this);

		// The nickname and portrait URL are packed into one JSON string and sent as the single
		// jsondata parameter to wogame/syncUser.do. The reply goes to the listeners created above.
		this.syncRequest.startRequestWithParams(this.context,
				"wogame/syncUser.do", false, false, new String[] { "jsondata" },
				new String[] { RequestUtils.toJsonString(new String[] {
						"nick_name", "image_url" }, new String[] { niceName,
						imageUrl }) }, RequestUtils.buildHeaders(context, null), successListener,
				errorListener);
	}

}
