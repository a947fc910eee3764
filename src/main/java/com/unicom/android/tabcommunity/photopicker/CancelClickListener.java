/*
 * Discards the whole selection, resetting both the shared list and its count, then goes back to
 * TopicIssueActivity with the topic attached.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.view.View;

import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;
import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

class CancelClickListener implements View.OnClickListener {
	final AlbumActivity activity;

	CancelClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SelectedPhotos.items.clear();
		SelectedPhotos.count = 0;
		// The album's own intent is reused, so its other extras travel along.
		activity.intent.setClass(activity.context, TopicIssueActivity.class);
		activity.intent.putExtra("INTENT_KEY_DATA",
				activity.selectData);
		activity.startActivity(activity.intent);
	}
}
