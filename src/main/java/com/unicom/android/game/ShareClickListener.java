/*
 * Click handler with the same steps as ReportClickListener: it reports the owner's adConfig under
 * the ad-dialog statistic, dispatches the action from the activity, and dismisses the banner
 * dialog.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.analytics.StatConstants;

class ShareClickListener implements android.view.View.OnClickListener{
	final AdBannerManager owner;
	private final Activity activity;
	
	ShareClickListener(AdBannerManager owner, Activity activity){
		this.owner = owner;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ActionDispatcher.report(owner.adConfig,
				StatConstants.AD_DIALOG_STAT, -1);
		ActionDispatcher.dispatch(activity, owner.adConfig,
				StatConstants.AD_DIALOG_FROM);
		// The dismissal comes after the dispatch, so the dialog is still open while the dispatch
		// call runs.
		owner.bannerDialog.dismiss();
	}
}
