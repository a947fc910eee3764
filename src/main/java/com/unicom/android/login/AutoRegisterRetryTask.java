/*
 * Posted after a failed auto-registration that has not reached the give-up count. It hides the
 * progress panel and reveals the one-key failure panel.
 */
package com.unicom.android.login;

import android.view.View;

class AutoRegisterRetryTask implements Runnable {
	final AutoRegisterListener outer;

	AutoRegisterRetryTask(AutoRegisterListener autoRegisterListener) {
		this.outer = autoRegisterListener;
	}

	public void run() {
		this.outer.outer.progressPanel.setVisibility(View.GONE);
		this.outer.outer.onekeyDefeatPanel.setVisibility(View.VISIBLE);
	}
}
