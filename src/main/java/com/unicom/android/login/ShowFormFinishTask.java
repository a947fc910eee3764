/*
 * Shows the progress panel and starts the loading animation; its body matches ShowFormRetryTask
 * and ShowFormTask.
 */
package com.unicom.android.login;

import android.view.View;

class ShowFormFinishTask implements Runnable {
	final LoginDialog outer;

	ShowFormFinishTask(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void run() {
		this.outer.progressPanel.setVisibility(View.VISIBLE);
		this.outer.animationContainer.showLoading();
	}
}
