/*
 * Returns the dialog to the normal login panel after a reset by hiding the reset panel. It also
 * queues a task that clears the progress panel and loading animation.
 */
package com.unicom.android.login;

import android.view.View;

class ResetPasswdSuccessTask implements Runnable {
	final ResetPasswdListener outer;

	ResetPasswdSuccessTask(ResetPasswdListener resetPasswdListener) {
		this.outer = resetPasswdListener;
	}

	public void run() {
		// The progress cleanup is queued rather than run inline, so it runs after these panel
		// swaps.
		this.outer.outer.progressPanel.post(new ResetPasswdHideTask(this));
		this.outer.outer.normalLoginPanel.setVisibility(View.VISIBLE);
		this.outer.outer.forgetResetPanel.setVisibility(View.GONE);
	}
}
