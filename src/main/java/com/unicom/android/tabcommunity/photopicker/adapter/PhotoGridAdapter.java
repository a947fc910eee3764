package com.unicom.android.tabcommunity.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.unicom.android.game.R;
import com.unicom.android.tabcommunity.photopicker.util.PhotoItem;

import java.util.List;

/**
 * Grid of photos, each with a check button; a picked photo shows its "chosen" mark.
 */
public class PhotoGridAdapter extends BaseAdapter {

	private final Context context;
	private final List<PhotoItem> photos;
	private final List<PhotoItem> selected;
	private PhotoSelectListener listener;

	public PhotoGridAdapter(Context context, List<PhotoItem> photos, List<PhotoItem> selected) {
		this.context = context;
		this.photos = photos;
		this.selected = selected;
	}

	public void setPhotoSelectListener(PhotoSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.plugin_camera_select_imageview, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
		final ToggleButton toggleButton = (ToggleButton) convertView
				.findViewById(R.id.toggle_button);
		final ImageView chosenMark = (ImageView) convertView.findViewById(R.id.choosedbt);
		PhotoItem item = photos.get(position);
		imageView.setImageBitmap(item.getBitmap());
		boolean chosen = selected.contains(item);
		toggleButton.setChecked(chosen);
		chosenMark.setSelected(chosen);
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onPhotoSelected(toggleButton, position, toggleButton.isChecked(),
							chosenMark);
				}
			}
		});
		return convertView;
	}
}
