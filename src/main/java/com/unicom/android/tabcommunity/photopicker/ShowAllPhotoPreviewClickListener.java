package com.unicom.android.tabcommunity.photopicker;

import android.content.Intent;
import android.view.View;

import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;

/** Opens the selected photos full screen, from the first one. */
class ShowAllPhotoPreviewClickListener implements View.OnClickListener {

	final ShowAllPhoto activity;

	ShowAllPhotoPreviewClickListener(ShowAllPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (SelectedPhotos.items.size() > 0) {
			Intent intent = new Intent(activity.intent);
			intent.setClass(activity, GalleryActivity.class);
			intent.putExtra("position", "2");
			activity.startActivity(intent);
		}
	}
}
