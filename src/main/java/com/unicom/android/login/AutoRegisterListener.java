/*
 * Handles the auto-register result. Both outcomes first make the dialog cancellable again. Success
 * reports stat code "6" and syncs the account user. Failure posts either the give-up task or the
 * retry task onto the progress panel.
 */
package com.unicom.android.login;

import com.unicom.android.analytics.StatReporter;
import com.teltavik.account.AccountSilentAPI.OnAutoRegisterResultListener;

class AutoRegisterListener implements OnAutoRegisterResultListener {
	final LoginDialog outer;

	AutoRegisterListener(LoginDialog loginDialog) {
		this.outer = loginDialog;
	}

	public void onResult(int resultCode, String message) {
		if (resultCode == 0) {
			this.outer.setCancelable(true);
			this.outer.setCanceledOnTouchOutside(true);
			StatReporter.reportLogin("6");
			this.outer.syncAccountUser();
		} else {
			this.outer.setCancelable(true);
			this.outer.setCanceledOnTouchOutside(true);
			// sessionState counts failed attempts. At exactly 3 the dialog gives up and shows
			// normal login. Otherwise the counter is incremented (for example 1 becomes 2) and the
			// one-key failure panel is shown.
			if (this.outer.sessionState== 3)
				this.outer.progressPanel.post(new AutoRegisterGiveUpTask(this));
			else {
				this.outer.sessionState = this.outer.sessionState + 1;
				this.outer.progressPanel.post(new AutoRegisterRetryTask(this));
			}
		}
	}
}
