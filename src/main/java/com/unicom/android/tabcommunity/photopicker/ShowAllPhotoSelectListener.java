package com.unicom.android.tabcommunity.photopicker;

import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.unicom.android.game.R;
import com.unicom.android.tabcommunity.photopicker.adapter.PhotoSelectListener;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.photopicker.util.PhotoItem;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;

/**
 * The folder grid's check handling, as in the album grid: at the limit a tap only takes a chosen
 * photo out, else it says the limit.
 */
class ShowAllPhotoSelectListener implements PhotoSelectListener {

	final ShowAllPhoto activity;

	ShowAllPhotoSelectListener(ShowAllPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoSelected(ToggleButton buttonView, int position, boolean isChecked,
			ImageView imageView) {
		PhotoItem item = ShowAllPhoto.photos.get(position);
		if (SelectedPhotos.items.size() >= ActivityStack.maxCount) {
			buttonView.setChecked(false);
			imageView.setSelected(false);
			if (!SelectedPhotos.items.remove(item)) {
				Toast.makeText(activity, activity.getString(R.string.only_choose_num_str), 200)
						.show();
			}
		} else if (isChecked) {
			imageView.setSelected(true);
			SelectedPhotos.items.add(item);
		} else {
			SelectedPhotos.items.remove(item);
			imageView.setSelected(false);
		}
		activity.updateButtons();
	}
}
