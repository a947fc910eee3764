/*
 * Previews the selected photos as swipeable pages, building one white-backed PhotoView per entry
 * in SelectedPhotos, in list order. Back, send and delete clicks and page changes are handled by
 * separate listener classes that hold this activity. The starting intent must carry extras,
 * including INTENT_KEY_DATA and a numeric position string. The ID extra picks the first page
 * shown.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.model.Topic;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.photopicker.util.PhotoItem;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;
import com.unicom.android.tabcommunity.photopicker.zoom.PhotoView;
import com.unicom.android.tabcommunity.photopicker.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {
	Button sendButton;
	Intent intent;
	Context context;
	private LinearLayout backButton;
	private ImageView deleteButton;

	int pageIndex = 0;
	/**
	 * Stays null until the first page is added; with nothing selected, it is still null when
	 * handed to the pager adapter.
	 */
	ArrayList pageViews = null;
	ViewPagerFixed pager;
	GalleryPagerAdapter pagerAdapter;
	public List items = new ArrayList();
	public List pendingItems = new ArrayList();
	public List extraItems = new ArrayList();
	private int position;
	Topic selectData;

	private void addPage(Bitmap bmap) {
		if (pageViews == null) {
			pageViews = new ArrayList<PhotoView>();
		}
		PhotoView child = new PhotoView(this);
		child.setBackgroundColor(Color.WHITE);
		child.setImageBitmap(bmap);
		child.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		pageViews.add(child);
	}

	/**
	 * Unlike the album screen, the label is left unchanged when the selection is empty; only the
	 * pressed and clickable states change.
	 */
	public void updateSendButton() {
		if (SelectedPhotos.items.size() > 0) {
			sendButton.setText(getString(R.string.finish_str) + "("
					+ SelectedPhotos.items.size() + "/" + ActivityStack.maxCount + ")");
			sendButton.setPressed(false);
			sendButton.setClickable(true);
		} else {
			sendButton.setPressed(true);
			sendButton.setClickable(false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		ActivityStack.activities.add(this);

		context = this;
		backButton = (LinearLayout) findViewById(R.id.gallery_back);
		sendButton = (Button) findViewById(R.id.send_button);
		deleteButton = (ImageView) findViewById(R.id.gallery_del);
		backButton.setOnClickListener(new GalleryBackClickListener(this));
		sendButton.setOnClickListener(new GallerySendClickListener(this));
		deleteButton.setOnClickListener(new GalleryDeleteClickListener(this));

		
		intent = this.getIntent();
		selectData=(Topic) this.getIntent().getExtras().get("INTENT_KEY_DATA");
		// Integer.parseInt throws if the position extra is missing or not a number.
		position = Integer.parseInt(intent.getStringExtra("position"));

		updateSendButton();

		pager = (ViewPagerFixed) findViewById(R.id.gallery01);
		pager.setOnPageChangeListener(pageChangeListener);
		// Decodes each selected photo's bitmap up front, so page i shows SelectedPhotos.items
		// entry i.
		for (int i = 0; i < SelectedPhotos.items.size(); i++) {
			addPage(SelectedPhotos.items.get(i).getBitmap());
		}
		pagerAdapter = new GalleryPagerAdapter(this, pageViews);
		pager.setAdapter(pagerAdapter);
		pager.setPageMargin(getResources().getDimensionPixelOffset(
				R.dimen.ui_10_dip));
		int id = intent.getIntExtra("ID", 0);
		// ID defaults to 0, the first page.
		pager.setCurrentItem(id);
	}

	/**
	 * Field initialisers run before onCreate, so this listener already exists when
	 * setOnPageChangeListener is called.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new GalleryPageChangeListener(this);

}
