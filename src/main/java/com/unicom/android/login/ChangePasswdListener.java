/*
 * Receives the password-change result. Code 0 shows a fixed success toast and posts
 * ChangePasswdDoneTask; any other code posts ChangePasswdFailTask and toasts the server message.
 */
package com.unicom.android.login;

import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI.OnChangePasswdResultListener;

class ChangePasswdListener implements OnChangePasswdResultListener {
	final LoginDialog outer;

	ChangePasswdListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			Toast.makeText(
					this.outer.getContext(),
					"密码修改成功,下次登录请用新密码",
					Toast.LENGTH_SHORT).show();
			// Posting through a view queues the task on that view's UI thread instead of touching
			// widgets from the callback directly.
			this.outer.progressPanel
					.post(new ChangePasswdDoneTask(this));
		} else {
			this.outer.progressPanel.post(new ChangePasswdFailTask(this));
			Toast.makeText(this.outer.getContext(), message, Toast.LENGTH_SHORT).show();
		}
	}
}
