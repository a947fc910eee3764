package com.unicom.android.tabcommunity.photopicker;

import android.content.Intent;
import android.view.View;

import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;
import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

/** Like the album's cancel: drops the selection and returns to the topic screen. */
class ImageFileCancelClickListener implements View.OnClickListener {

	final ImageFile activity;

	ImageFileCancelClickListener(ImageFile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SelectedPhotos.items.clear();
		SelectedPhotos.count = 0;
		Intent intent = new Intent(activity.getIntent());
		intent.setClass(activity.context, TopicIssueActivity.class);
		activity.startActivity(intent);
	}
}
