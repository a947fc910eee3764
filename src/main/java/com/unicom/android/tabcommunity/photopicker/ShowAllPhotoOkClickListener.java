package com.unicom.android.tabcommunity.photopicker;

import android.view.View;

import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

/** Returns the selection to the topic screen, with the launching intent's extras. */
class ShowAllPhotoOkClickListener implements View.OnClickListener {

	final ShowAllPhoto activity;

	ShowAllPhotoOkClickListener(ShowAllPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.intent.setClass(activity.context, TopicIssueActivity.class);
		activity.startActivity(activity.intent);
		activity.finish();
	}
}
