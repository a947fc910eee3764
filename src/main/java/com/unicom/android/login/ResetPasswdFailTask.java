/*
 * Runs after a failed password reset. It hides the progress panel and stops the loading animation.
 */
package com.unicom.android.login;

import android.view.View;

class ResetPasswdFailTask implements Runnable {
	final ResetPasswdListener outer;

	ResetPasswdFailTask(ResetPasswdListener resetPasswdListener) {
		this.outer = resetPasswdListener;
	}

	public void run() {
		this.outer.outer.progressPanel.setVisibility(View.GONE);
		this.outer.outer.animationContainer.hideLoading();
	}
}
