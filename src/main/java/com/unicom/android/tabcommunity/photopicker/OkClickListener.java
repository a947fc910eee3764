/*
 * Confirms the album selection and finishes the album screen. It goes to TopicIssueActivity with
 * the topic, reusing the album's intent; the selection itself stays in SelectedPhotos.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.view.View;

import com.unicom.android.game.R;
import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

class OkClickListener implements View.OnClickListener {

	final AlbumActivity activity;

	OkClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overridePendingTransition(R.anim.activity_translate_in,
				R.anim.activity_translate_out);
		activity.intent.setClass(activity.context, TopicIssueActivity.class);
		activity.intent.putExtra("INTENT_KEY_DATA",
				activity.selectData);
		activity.startActivity(activity.intent);
		activity.finish();
	}
}
