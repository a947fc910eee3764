/*
 * Timer tick that asks uiHandler to advance the countdown only while pendingFlag is set, so ticks
 * after the countdown ends are dropped.
 */
package com.unicom.android.login;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final LoginDialog outer;

	CountdownTask(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void run() {
		if (this.outer.pendingFlag) {
			this.outer.uiHandler.sendEmptyMessage(0);
		}
	}
}
