package com.unicom.android.tabcommunity.topic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.model.Topic;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabcommunity.model.NameHolder;
import com.unicom.android.tabcommunity.photopicker.AlbumActivity;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.photopicker.util.PhotoItem;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;
import com.unicom.android.ui.ToastHelper;
import com.unicom.android.widget.TopTitleBar;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * 描述：话题发布页面. Writes a post in the group passed as INTENT_KEY_DATA, with the photos picked
 * in the photo picker (SelectedPhotos). The picker screens come back here with the same extras,
 * the text typed so far under INTENT_KEY_CONTENT.
 */
public class TopicIssueActivity extends BaseActivity {

	/** Longest side, in pixels, of a photo as it is sent. */
	static final int UPLOAD_SIDE = 320;

	Topic mTopic;
	RequestStarter mStateHolderPublish;
	private EditText editContent;
	private GridView gridPhotos;
	private Button btnPublish;
	PickedPhotosAdapter photoAdapter;

	@Override
	protected int getLayout() {
		return R.layout.activity_topic_issue;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		mTopic = (Topic) getIntent().getSerializableExtra("INTENT_KEY_DATA");
		mStateHolderPublish = new RequestStarter();
		// Back from the picker: its screens are done.
		ActivityStack.finishAll();
	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle(getString(R.string.topic_issue_title));
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackKeyDown();
			}
		});
	}

	@Override
	protected void initView() {
		editContent = (EditText) findViewById(R.id.edit_topic_content);
		gridPhotos = (GridView) findViewById(R.id.topic_photo_grid);
		btnPublish = (Button) findViewById(R.id.btn_publish);
	}

	@Override
	protected void initViewData() {
		String content = getIntent().getStringExtra("INTENT_KEY_CONTENT");
		if (content != null) {
			editContent.setText(content);
		}
		photoAdapter = new PickedPhotosAdapter();
		gridPhotos.setAdapter(photoAdapter);
	}

	@Override
	protected void initListener() {
		gridPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The last cell adds photos while there is room for more.
				if (position == SelectedPhotos.items.size()) {
					openPicker();
				}
			}
		});
		btnPublish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				publish();
			}
		});
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected boolean onBackKeyDown() {
		SelectedPhotos.items.clear();
		SelectedPhotos.count = 0;
		finish();
		return true;
	}

	/** The picker returns to a new topic screen with these extras, so this one closes. */
	final void openPicker() {
		Intent intent = new Intent(this, AlbumActivity.class);
		intent.putExtra("INTENT_KEY_DATA", mTopic);
		intent.putExtra("INTENT_KEY_CONTENT", editContent.getText().toString());
		startActivity(intent);
		finish();
	}

	/**
	 * A topic needs text or a photo. It goes to the group with its photos as JPEG in Base64,
	 * comma separated; on success the group and the community list reload.
	 */
	final void publish() {
		final String content = editContent.getText().toString().trim();
		if (content.length() == 0 && SelectedPhotos.items.isEmpty()) {
			ToastHelper.show(this, getString(R.string.topic_issue_empty));
			return;
		}
		StringBuilder pics = new StringBuilder();
		for (PhotoItem item : SelectedPhotos.items) {
			String pic = encodePhoto(item);
			if (pic != null) {
				pics.append(pics.length() > 0 ? "," : "").append(pic);
			}
		}
		btnPublish.setEnabled(false);
		mStateHolderPublish.startPostRequest(this, "wogame/topic/publishTopic.do", false, false,
				new String[] { "jsondata", "pics" }, new String[] { RequestUtils.toJsonString(
						new String[] { "group_id", "topic_content" },
						new Object[] { mTopic.id, content }), pics.toString() },
				new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						mStateHolderPublish.setRunning(false);
						btnPublish.setEnabled(true);
						int result = -1;
						try {
							result = new JSONObject((String) response).optInt("result");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (result == 0) {
							ToastHelper.show(TopicIssueActivity.this, getString(R.string.topic_issue_ok));
							SelectedPhotos.items.clear();
							SelectedPhotos.count = 0;
							EventBus.getDefault().post(new NameHolder(" from TopicIssue"));
							finish();
						} else {
							ToastHelper.show(TopicIssueActivity.this, getString(R.string.topic_issue_fail));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						mStateHolderPublish.setRunning(false);
						btnPublish.setEnabled(true);
						ToastHelper.show(TopicIssueActivity.this, getString(R.string.topic_issue_fail));
					}
				});
	}

	static String encodePhoto(PhotoItem item) {
		Bitmap bitmap = item.getBitmap();
		if (bitmap == null) {
			return null;
		}
		float scale = Math.min(1f, (float) UPLOAD_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
		Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
				Math.max(1, (int) (bitmap.getHeight() * scale)), true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		small.compress(Bitmap.CompressFormat.JPEG, 70, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** The picked photos, then an "add" cell while fewer than the limit are picked. */
	class PickedPhotosAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			int size = SelectedPhotos.items.size();
			return size < ActivityStack.maxCount ? size + 1 : size;
		}

		@Override
		public Object getItem(int position) {
			return position < SelectedPhotos.items.size() ? SelectedPhotos.items.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.grid_imageview_item, parent, false);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.grid_img);
			if (position < SelectedPhotos.items.size()) {
				image.setImageBitmap(SelectedPhotos.items.get(position).getBitmap());
			} else {
				image.setImageResource(R.drawable.topic_add_photo);
			}
			return convertView;
		}
	}
}
