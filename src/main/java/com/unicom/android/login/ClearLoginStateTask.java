/*
 * Marks the user logged out: it empties the stored user id and phone number, sets loginState to
 * false and clears the AppSettings flag.
 */
package com.unicom.android.login;

import com.unicom.android.actions.AppSettings;
import com.unicom.android.actions.PrefKeys;

class ClearLoginStateTask implements Runnable {
	final ErrorResponseListener owner;

	ClearLoginStateTask(ErrorResponseListener errorresponselistener) {
		owner = errorresponselistener;
	}

	public void run() {
		PrefKeys.userId.set("");
		PrefKeys.loginState.set(Boolean.valueOf(false));
		AppSettings.setFlag(false);
		PrefKeys.phoneNum.set("");
	}
}
