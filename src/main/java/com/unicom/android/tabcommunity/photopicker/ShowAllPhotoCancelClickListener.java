package com.unicom.android.tabcommunity.photopicker;

import android.view.View;

import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;
import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

/** Drops the selection and returns to the topic screen. */
class ShowAllPhotoCancelClickListener implements View.OnClickListener {

	final ShowAllPhoto activity;

	ShowAllPhotoCancelClickListener(ShowAllPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SelectedPhotos.items.clear();
		SelectedPhotos.count = 0;
		activity.intent.setClass(activity.context, TopicIssueActivity.class);
		activity.startActivity(activity.intent);
	}
}
