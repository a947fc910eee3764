/*
 * Reacts to a photo's toggle in the album grid by adding or removing that photo in SelectedPhotos
 * and updating the finish label and buttons.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.unicom.android.game.R;
import com.unicom.android.tabcommunity.photopicker.adapter.PhotoSelectListener;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;

class AlbumItemCheckListener implements PhotoSelectListener {

	final AlbumActivity activity;

	AlbumItemCheckListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoSelected(final ToggleButton buttonView, final int position,
			final boolean isChecked, final ImageView imageView) {
		// At the limit, any tap is undone visually. If the photo was already selected it is
		// removed instead; otherwise a toast reports the limit. E.g. with max 9 and 9 selected,
		// tapping a selected photo drops the count to 8.
		if (SelectedPhotos.items.size() >= ActivityStack.maxCount) {
			buttonView.setChecked(false);
			imageView.setSelected(false);
			if (!activity.deselectPhoto(activity.photos.get(position))) {
				Toast.makeText(activity,
						activity.getString(R.string.only_choose_num_str),
						200).show();
			}
		} else {
			if (isChecked) {
				imageView.setSelected(true);
				SelectedPhotos.items.add(activity.photos.get(position));
				activity.okButton.setText(activity
						.getString(R.string.finish_str)
						+ "("
						+ SelectedPhotos.items.size()
						+ "/"
						+ ActivityStack.maxCount + ")");
			} else {
				SelectedPhotos.items.remove(activity.photos.get(position));
				imageView.setSelected(false);
				activity.okButton.setText(activity
						.getString(R.string.finish_str)
						+ "("
						+ SelectedPhotos.items.size()
						+ "/"
						+ ActivityStack.maxCount + ")");
			}
			// Only this branch calls updateButtons; in the limit branch, deselectPhoto updates the
			// label.
			activity.updateButtons();
		}
	}
}
