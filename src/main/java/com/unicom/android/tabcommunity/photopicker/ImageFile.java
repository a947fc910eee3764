/*
 * Shows the photo folders in a grid through PhotoFileAdapter and keeps the topic received under
 * INTENT_KEY_DATA to hand back later. Cancel goes through ImageFileCancelClickListener, and the
 * back key returns to TopicIssueActivity.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.Topic;
import com.unicom.android.tabcommunity.photopicker.adapter.PhotoFileAdapter;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

public class ImageFile extends Activity {

	Context context;
	private PhotoFileAdapter adapter;
	private ImageView cancelButton;
	Topic selectData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_image_file);
		ActivityStack.activities.add(this);

		context = this;
		// Requires the starting intent to carry extras.
		selectData = (Topic) this.getIntent().getExtras().get("INTENT_KEY_DATA");
		cancelButton = (ImageView) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new ImageFileCancelClickListener(this));
		GridView myGrid = (GridView) findViewById(R.id.fileGridView);
		TextView title = (TextView) findViewById(R.id.headerTitle);
		title.setText(getString(R.string.photo_pick_str));
		adapter = new PhotoFileAdapter(this);
		myGrid.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts TopicIssueActivity without finishing this screen, using a fresh intent that
		// carries only the topic.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent();
			intent.setClass(context, TopicIssueActivity.class);
			intent.putExtra("INTENT_KEY_DATA", selectData);
			startActivity(intent);
		}

		// Returning true for every key consumes all key presses, not only back.
		return true;
	}

}
