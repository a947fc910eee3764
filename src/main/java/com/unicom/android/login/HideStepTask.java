/*
 * Replaces the one-key panel with the progress panel and starts the loading animation in the
 * animation container.
 */
package com.unicom.android.login;

import android.view.View;

class HideStepTask implements Runnable {
	final LoginDialog outer;

	HideStepTask(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void run() {
		this.outer.onekeyPanel.setVisibility(View.GONE);
		this.outer.progressPanel.setVisibility(View.VISIBLE);
		this.outer.animationContainer.showLoading();
	}
}
