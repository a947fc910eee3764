/*
 * Runs after a successful password change. It restores the commit link text, makes the change
 * button clickable again, asks the login callback to refresh its UI, then dismisses the dialog.
 */
package com.unicom.android.login;

class ChangePasswdDoneTask implements Runnable {
	final ChangePasswdListener outer;

	ChangePasswdDoneTask(ChangePasswdListener changePasswdListener) {
		this.outer = changePasswdListener;
	}

	public void run() {
		this.outer.outer.pwdChangeCommitLink.setText("完成");
		this.outer.outer.pwdChangeButton.setClickable(true);
		this.outer.outer.loginCallback.refreshUI();
		this.outer.outer.dismiss();
	}
}
