/*
 * Click handler that reports the owner's adConfig under the ad-dialog statistic, dispatches the
 * configured action from the given activity, and then dismisses the owner's banner dialog.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.analytics.StatConstants;

class ReportClickListener implements View.OnClickListener {

	final AdBannerManager owner;
	private final Activity activity;

	ReportClickListener(AdBannerManager owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActionDispatcher.report(owner.adConfig,
				StatConstants.AD_DIALOG_STAT, -1);
		ActionDispatcher.dispatch(activity, owner.adConfig,
				StatConstants.AD_DIALOG_FROM);
		// The dialog is dismissed only after both the report and the dispatch calls return.
		owner.bannerDialog.dismiss();
	}
}
