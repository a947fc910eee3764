/*
 * Runs after a failed registration. It hides the progress panel and stops the loading animation.
 */
package com.unicom.android.login;

import android.view.View;

class RegisterFailTask implements Runnable {
	final RegisterListener outer;

	RegisterFailTask(RegisterListener registerListener) {
		this.outer = registerListener;
	}

	public void run() {
		this.outer.outer.progressPanel.setVisibility(View.GONE);
		this.outer.outer.animationContainer.hideLoading();
	}
}
