package com.unicom.android.tabcommunity.photopicker;

import android.content.Intent;
import android.view.View;

import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

/** Returns the selection to the topic screen, with the launching intent's extras. */
class GallerySendClickListener implements View.OnClickListener {

	final GalleryActivity activity;

	GallerySendClickListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.intent);
		intent.setClass(activity.context, TopicIssueActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
