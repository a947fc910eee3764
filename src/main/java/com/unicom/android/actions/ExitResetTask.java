/*
 * Timer task that clears ExitManager's static back-press flag, closing the two-second window for a
 * second press.
 */
package com.unicom.android.actions;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {
	final ExitManager manager;

	ExitResetTask(ExitManager manager) {
		this.manager = manager;
	}
    @Override
    public void run() {
        ExitManager.backPressed = false;
    }
}
