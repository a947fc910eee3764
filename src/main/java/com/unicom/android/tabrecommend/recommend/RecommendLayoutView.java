package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;

/**
 * Plain section row of the recommend list (row type 16): shows the row's title, or its module's
 * name when the row has none.
 */
public class RecommendLayoutView extends BaseView {
	TextView titleText;
	DownloadListener4 host;

	public RecommendLayoutView(Context context, LayoutInflater inflater, DownloadListener4 host) {
		super(context, inflater);
		this.host = host;
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_list_item_modular_title;
	}

	@Override
	protected void initView() {
		titleText = (TextView) mViewContainer.findViewById(R.id.tv_title);
	}

	@Override
	public void processItem(Object data, int position) {
		super.processItem(data, position);
		RecommendItem2 item = (RecommendItem2) data;
		titleText.setText(item.title != null || item.info == null ? item.title : item.info.name);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initInternetData() {
	}
}
