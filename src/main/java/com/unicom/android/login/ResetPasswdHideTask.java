/*
 * Last step of the reset-success chain, reached from ResetPasswdListener through
 * ResetPasswdSuccessTask. It hides the progress panel and stops the loading animation.
 */
package com.unicom.android.login;

import android.view.View;

class ResetPasswdHideTask implements Runnable {
	final ResetPasswdSuccessTask outer;

	ResetPasswdHideTask(ResetPasswdSuccessTask resetPasswdSuccessTask) {
		this.outer = resetPasswdSuccessTask;
	}

	public void run() {
		this.outer.outer.outer.progressPanel.setVisibility(View.GONE);
		this.outer.outer.outer.animationContainer.hideLoading();
	}
}
