package com.unicom.android.tabcommunity.photopicker;

import android.content.Intent;
import android.view.View;

/** Like the back key: back to the album list, with the launching intent's extras. */
class ShowAllPhotoBackClickListener implements View.OnClickListener {

	final ShowAllPhoto activity;
	final Intent intent;

	ShowAllPhotoBackClickListener(ShowAllPhoto activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		intent.setClass(activity, ImageFile.class);
		activity.startActivity(intent);
	}
}
