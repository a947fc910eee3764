/*
 * Opens the folder list screen, ImageFile, reusing the album's starting intent and passing the
 * topic back under INTENT_KEY_DATA.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final AlbumActivity activity;

	BackClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.intent.setClass(activity, ImageFile.class);
		activity.intent.putExtra("INTENT_KEY_DATA",
				activity.selectData);
		activity.startActivity(activity.intent);
	}
}
