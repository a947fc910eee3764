package com.unicom.android.tabcommunity.photopicker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.tabcommunity.photopicker.AlbumActivity;
import com.unicom.android.tabcommunity.photopicker.ShowAllPhoto;
import com.unicom.android.tabcommunity.photopicker.util.PhotoFolder;

/**
 * The albums that AlbumActivity read, each with its first photo, name and count; a tap opens the
 * album in ShowAllPhoto, carrying the launching screen's extras.
 */
public class PhotoFileAdapter extends BaseAdapter {

	private final Activity activity;

	public PhotoFileAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return AlbumActivity.albumFolders == null ? 0 : AlbumActivity.albumFolders.size();
	}

	@Override
	public Object getItem(int position) {
		return AlbumActivity.albumFolders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.plugin_camera_select_folder, parent, false);
		}
		final PhotoFolder folder = AlbumActivity.albumFolders.get(position);
		ImageView cover = (ImageView) convertView.findViewById(R.id.file_image);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView count = (TextView) convertView.findViewById(R.id.filenum);
		cover.setImageBitmap(folder.imageList.isEmpty() ? AlbumActivity.noPicturesBitmap
				: folder.imageList.get(0).getBitmap());
		name.setText(folder.bucketName);
		count.setText(String.valueOf(folder.imageList.size()));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowAllPhoto.photos.clear();
				ShowAllPhoto.photos.addAll(folder.imageList);
				Intent intent = new Intent(activity.getIntent());
				intent.setClass(activity, ShowAllPhoto.class);
				intent.putExtra("folderName", folder.bucketName);
				activity.startActivity(intent);
			}
		});
		return convertView;
	}
}
