/*
 * Shows every photo from all folders in one grid. The user ticks photos into the shared
 * SelectedPhotos list up to ActivityStack.maxCount, and the finish button shows the count as
 * (selected/max). Click handling lives in separate listener classes that read this activity's
 * package-visible fields. onCreate must create the adapter and buttons before bindListeners and
 * updateButtons run, since both use them. A broadcast on data.broadcast.action refreshes the grid.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.Topic;
import com.unicom.android.tabcommunity.photopicker.adapter.PhotoGridAdapter;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.photopicker.util.PhotoFolder;
import com.unicom.android.tabcommunity.photopicker.util.PhotoItem;
import com.unicom.android.tabcommunity.photopicker.util.PhotoManager;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity {
	/**
	 * Static, so it is shared across instances and holds the folders loaded by the most recent
	 * onCreate.
	 */
	public static List<PhotoFolder> albumFolders;
	public static Bitmap noPicturesBitmap;
	ArrayList<PhotoItem> photos;
	Context context;
	Button okButton;
	Topic selectData = null;
	PhotoGridAdapter adapter;
	private GridView gridView;
	private TextView emptyView;
	Intent intent;
	private LinearLayout backButton;
	private ImageView cancelButton;
	private ImageView previewButton;
	private PhotoManager photoManager;

	BroadcastReceiver receiver = new AlbumReceiver(this);

	/**
	 * Returns true only when the photo was selected and has now been removed, refreshing the count
	 * label; false means it was not in the list.
	 */
	final boolean deselectPhoto(PhotoItem photoItem) {
		if (SelectedPhotos.items.contains(photoItem)) {
			SelectedPhotos.items.remove(photoItem);

			okButton.setText(getString(R.string.finish_str) + "("
					+ SelectedPhotos.items.size() + "/" + ActivityStack.maxCount + ")");
			return true;
		} else {
			return false;
		}
	}

	

	private void initData() {

		photoManager = PhotoManager.getInstance();
		photoManager.init(getApplicationContext());
		albumFolders = photoManager.getFolders(false);
		photos = new ArrayList<PhotoItem>();
		// photos concatenates each folder's images in folder order, so a grid position indexes
		// this flat list.
		for (int i = 0; i < albumFolders.size(); i++) {
			photos.addAll(albumFolders.get(i).imageList);
		}

	}

	private void bindListeners() {
		adapter.setPhotoSelectListener(new AlbumItemCheckListener(this));
		okButton.setOnClickListener(new OkClickListener(this));
	}

	

	/**
	 * With no selection, both buttons are shown pressed and made unclickable; otherwise they are
	 * enabled. The label is updated in both cases.
	 */
	public void updateButtons() {
		if (SelectedPhotos.items.size() > 0) {
			okButton.setText(getString(R.string.finish_str) + "("
					+ SelectedPhotos.items.size() + "/" + ActivityStack.maxCount + ")");
			previewButton.setPressed(false);
			okButton.setPressed(false);
			previewButton.setClickable(true);
			okButton.setClickable(true);
		} else {
			okButton.setText(getString(R.string.finish_str) + "("
					+ SelectedPhotos.items.size() + "/" + ActivityStack.maxCount + ")");
			previewButton.setPressed(true);
			previewButton.setClickable(false);
			okButton.setPressed(true);
			okButton.setClickable(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);
		// Adds this screen to ActivityStack.activities alongside the other picker screens.
		ActivityStack.activities.add(this);

		context = this;

		IntentFilter intentFilter = new IntentFilter(
				"data.broadcast.action");
		// Registered here and unregistered in onDestroy, so the pair stays balanced over the
		// activity's life.
		registerReceiver(receiver, intentFilter);

		noPicturesBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.plugin_camera_no_pictures);
		
		initData();

		backButton = (LinearLayout) findViewById(R.id.back);
		cancelButton = (ImageView) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		
		previewButton = (ImageView) findViewById(R.id.preview);
		previewButton.setOnClickListener(new PreviewClickListener(this));

		intent = this.getIntent();
		// getExtras() must be non-null here, so the starting intent has to carry extras.
		selectData=(Topic) intent.getExtras().get("INTENT_KEY_DATA");
		gridView = (GridView) findViewById(R.id.myGrid);
		// The adapter is handed the shared SelectedPhotos.items list rather than a copy made here.
		adapter = new PhotoGridAdapter(this, photos, SelectedPhotos.items);
		gridView.setAdapter(adapter);
		emptyView = (TextView) findViewById(R.id.myText);
		gridView.setEmptyView(emptyView);

		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setText(getString(R.string.finish_str) + "("
				+ SelectedPhotos.items.size() + "/" + ActivityStack.maxCount + ")");

		bindListeners();
		updateButtons();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	protected void onRestart() {
		// Refreshes the buttons on return, since another screen may have changed SelectedPhotos
		// while this one was stopped.
		updateButtons();
		super.onRestart();
	}
}
