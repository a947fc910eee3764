package com.unicom.android.tabcommunity.photopicker;

import android.content.Intent;
import android.view.View;

import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;

/**
 * Takes the photo shown out of the selection and its page out of the pager; the grids are told
 * through "data.broadcast.action". Deleting the last page closes the preview.
 */
class GalleryDeleteClickListener implements View.OnClickListener {

	final GalleryActivity activity;

	GalleryDeleteClickListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.pageIndex;
		if (activity.pageViews == null || index >= activity.pageViews.size()) {
			return;
		}
		SelectedPhotos.items.remove(index);
		activity.pageViews.remove(index);
		activity.sendBroadcast(new Intent("data.broadcast.action"));
		if (activity.pageViews.isEmpty()) {
			activity.finish();
			return;
		}
		if (activity.pageIndex >= activity.pageViews.size()) {
			activity.pageIndex = activity.pageViews.size() - 1;
		}
		activity.pagerAdapter.notifyDataSetChanged();
		activity.updateSendButton();
	}
}
