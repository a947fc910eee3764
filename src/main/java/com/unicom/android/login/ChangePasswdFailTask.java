/*
 * Runs after a failed password change. It restores the commit link text and makes the change
 * button clickable again, leaving the dialog open.
 */
package com.unicom.android.login;

class ChangePasswdFailTask implements Runnable {
	final ChangePasswdListener outer;

	ChangePasswdFailTask(ChangePasswdListener changePasswdListener) {
		this.outer = changePasswdListener;
	}

	public void run() {
		this.outer.outer.pwdChangeCommitLink.setText("完成");
		this.outer.outer.pwdChangeButton.setClickable(true);
	}
}
