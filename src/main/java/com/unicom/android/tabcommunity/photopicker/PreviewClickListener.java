package com.unicom.android.tabcommunity.photopicker;

import android.content.Intent;
import android.view.View;

import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;

/** Opens the selected photos full screen, from the first one. */
class PreviewClickListener implements View.OnClickListener {

	final AlbumActivity activity;

	PreviewClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (SelectedPhotos.items.size() > 0) {
			Intent intent = new Intent(activity.intent);
			intent.setClass(activity, GalleryActivity.class);
			intent.putExtra("position", "1");
			activity.startActivity(intent);
		}
	}
}
