/*
 * Handles the password-reset result. Success toasts a fixed message and posts
 * ResetPasswdSuccessTask on the normal login panel. Failure posts ResetPasswdFailTask and toasts
 * the server message.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI.OnResetPasswdResultListener;

class ResetPasswdListener implements OnResetPasswdResultListener {
	final LoginDialog outer;

	ResetPasswdListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			Toast.makeText(this.outer.getContext(), "密码重置成功",
					Toast.LENGTH_SHORT).show();
			this.outer.normalLoginPanel.post(new ResetPasswdSuccessTask(this));
		} else {
			this.outer.progressPanel.post(new ResetPasswdFailTask(this));
			Toast.makeText(this.outer.getContext(), message,
					Toast.LENGTH_SHORT).show();
		}
	}
}
