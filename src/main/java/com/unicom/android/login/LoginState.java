/*
 * Lazily created singleton that returns the stored user id only while the stored login flag is
 * true, and an empty string otherwise; the context argument is not read.
 */
package com.unicom.android.login;

import android.content.Context;

import com.unicom.android.actions.PrefKeys;

public class LoginState {
	private static LoginState instance;

	private LoginState() {
	}

	public static synchronized LoginState getInstance() {
		if (null == instance) {
			instance = new LoginState();
		}
		return instance;
	}

	public String getUserId(final Context context) {
		return ((Boolean) PrefKeys.loginState.get()).booleanValue() ? (String) PrefKeys.userId.get() : "";
	}
}
