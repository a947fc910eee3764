package com.unicom.android.tabcommunity.photopicker;

import android.view.View;

/** Closes the preview and shows the grid it was opened from. */
class GalleryBackClickListener implements View.OnClickListener {

	final GalleryActivity activity;

	GalleryBackClickListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
