/*
 * Shows the photos of one folder in a grid, titled from the folderName extra, and lets the user
 * select them into the shared SelectedPhotos list. The grid reads the static photos list, which
 * this class never fills, so it must hold the folder's photos before onCreate. Click handling sits
 * in separate listener classes, and a broadcast on data.broadcast.action refreshes the grid. The
 * back key finishes this screen and reopens the folder list.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.tabcommunity.photopicker.adapter.PhotoGridAdapter;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.photopicker.util.PhotoItem;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;

import java.util.ArrayList;

public class ShowAllPhoto extends Activity {

	Context context;
	Button okButton;
	private LinearLayout backButton;
	private ImageView cancelButton;
	private ImageView previewButton;
	private ProgressBar progressBar;
	private TextView titleView;
	private GridView gridView;
	Intent intent;
	/**
	 * Static and shared, so whatever list is here when initViews runs is what the adapter shows.
	 */
	public static ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	PhotoGridAdapter adapter;

	
	BroadcastReceiver receiver = new ShowAllPhotoReceiver(this);

	private void initViews() {

		IntentFilter intentFilter = new IntentFilter(
				"data.broadcast.action");
		// Registration happens inside initViews, once per onCreate; onDestroy unregisters it.
		registerReceiver(receiver, intentFilter);

		progressBar = (ProgressBar) findViewById(R.id.showallphoto_progressbar);
		progressBar.setVisibility(View.GONE);

		gridView = (GridView) findViewById(R.id.showallphoto_myGrid);
		adapter = new PhotoGridAdapter(this, photos, SelectedPhotos.items);
		gridView.setAdapter(adapter);

		// Repeats the lookup onCreate already made, returning the same view.
		okButton = (Button) findViewById(R.id.showallphoto_ok_button);
	}

	private void bindListeners() {

		adapter.setPhotoSelectListener(new ShowAllPhotoSelectListener(this));

		okButton.setOnClickListener(new ShowAllPhotoOkClickListener(this));
	}
	
	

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
		setContentView(R.layout.plugin_camera_show_all_photo);
		ActivityStack.activities.add(this);
		context = this;

		backButton = (LinearLayout) findViewById(R.id.showallphoto_back);
		cancelButton = (ImageView) findViewById(R.id.showallphoto_cancel);
		previewButton = (ImageView) findViewById(R.id.showallphoto_preview);
		okButton = (Button) findViewById(R.id.showallphoto_ok_button);
		titleView = (TextView) findViewById(R.id.showallphoto_headtitle);

		intent = this.getIntent();
		String title = intent.getStringExtra("folderName");
		// A title longer than 8 characters keeps its first 9 and gains an ellipsis, e.g. a
		// 12-character name shows 9 characters plus "...". A missing extra leaves title null and
		// length() throws.
		if (title.length() > 8) {
			title = title.substring(0, 9) + "...";
		}
		titleView.setText(title);

		cancelButton.setOnClickListener(new ShowAllPhotoCancelClickListener(this));
		backButton.setOnClickListener(new ShowAllPhotoBackClickListener(this, intent));
		previewButton.setOnClickListener(new ShowAllPhotoPreviewClickListener(this));

		

		// Order matters: initViews creates the adapter and okButton that bindListeners and
		// updateButtons use.
		initViews();
		bindListeners();
		updateButtons();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null)
			unregisterReceiver(receiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish() only marks the screen to close, so the same intent can still open
			// ImageFile. Returning false for every key leaves the default key handling in place.
			finish();
			intent.setClass(this, ImageFile.class);
			startActivity(intent);
		}
		return false;
	}

	@Override
	protected void onRestart() {
		// Refreshes the buttons on return, since another screen may have changed the selection.
		updateButtons();
		super.onRestart();
	}
}
