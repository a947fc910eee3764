package com.unicom.android.tabcommunity.photopicker.adapter;

import android.widget.ImageView;
import android.widget.ToggleButton;

/**
 * Told when a grid cell's check button is tapped; imageView is the cell's "chosen" mark.
 */
public interface PhotoSelectListener {

	void onPhotoSelected(ToggleButton buttonView, int position, boolean isChecked,
			ImageView imageView);
}
