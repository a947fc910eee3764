package com.unicom.android.tabcommunity.topic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.model.Post;
import com.unicom.android.widget.TopTitleBar;

import java.util.ArrayList;

/**
 * 描述：话题内容详情页面. The post passed as INTENT_KEY_DATA: its body row (which loads the detail
 * and the praisers and takes a praise), then one row per comment the post carries.
 */
public class TopicContentDetailActivity extends BaseActivity {

	Post mPost;
	private ListView mListView;
	TopicDetailPagerAdapter mAdapter;

	@Override
	protected int getLayout() {
		return R.layout.activity_topic_detail;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		mPost = (Post) getIntent().getSerializableExtra("INTENT_KEY_DATA");
	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle(TextUtils.isEmpty(mPost.groupName) ? getString(R.string.topic_detail_title)
				: mPost.groupName);
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackKeyDown();
			}
		});
	}

	@Override
	protected void initView() {
		mListView = (ListView) findViewById(R.id.listview);
	}

	@Override
	protected void initViewData() {
		ArrayList rows = new ArrayList();
		TopicContentObject body = new TopicContentObject();
		body.type = TopicContentObject.TOPIC_CONTENT_BODY;
		body.object = mPost;
		rows.add(body);
		if (mPost.comments != null) {
			for (Object comment : mPost.comments) {
				TopicContentObject row = new TopicContentObject();
				row.type = TopicContentObject.TOPIC_COMMENT_ITEM;
				row.object = comment;
				rows.add(row);
			}
		}
		mAdapter = new TopicDetailPagerAdapter(this);
		mAdapter.setDataList(rows);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected boolean onBackKeyDown() {
		finish();
		return true;
	}
}
