/*
 * Click handler that first dismisses the owner's banner dialog and then finishes the given
 * activity, so one tap closes both the dialog and the screen.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.view.View;

class DismissAndFinishListener implements android.view.View.OnClickListener {

	final AdBannerManager owner;
	private final Activity activity;

	DismissAndFinishListener(AdBannerManager adBannerManager, Activity activity) {
		this.owner = adBannerManager;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		owner.bannerDialog.dismiss();
		activity.finish();
	}
	
	
}
