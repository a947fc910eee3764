/*
 * Handles the silent IMSI login result. Code 0 reports a login statistic and then syncs the user
 * profile; any other code is ignored.
 */
package com.unicom.android.login;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI;

class ImsiLoginListener2 implements AccountSilentAPI.OnImsiLoginResultListener {

	final AccountManager owner;

	ImsiLoginListener2(AccountManager accountmanager) {
		owner = accountmanager;
	}

	public void onResult(int resultCode, String errMsg) {
		if (resultCode == 0) {
			StatReporter.reportLogin("7");
			owner.syncUser();
		}
	}
}
