/*
 * Runs on the UI thread once auto-registration is abandoned. It hides the progress and one-key
 * failure panels and shows the normal login panel.
 */
package com.unicom.android.login;

import android.view.View;

class AutoRegisterGiveUpTask implements Runnable {
	final AutoRegisterListener outer;

	AutoRegisterGiveUpTask(AutoRegisterListener autoRegisterListener) {
		this.outer = autoRegisterListener;
	}

	public void run() {
		this.outer.outer.progressPanel.setVisibility(View.GONE);
		this.outer.outer.onekeyDefeatPanel.setVisibility(View.GONE);
		this.outer.outer.normalLoginPanel.setVisibility(View.VISIBLE);
	}
}
