/*
 * Row view for a single recommended game. processItem writes the row position into the game and
 * binds it into a NormalGameListItem with the recommend-list source tag. Taps go to
 * ListItemClickListener2, which reads this view's item and position.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabrecommend.danji.NormalGameListItem;

public class RecommendListItemView extends BaseView {

	RecommendItem2 item;
	View dividerLine;

	NormalGameListItem itemView;
	ImageViewLoader imageLoader;
	View bottomDivider;
	/**
	 * Download callback host, passed through to the bound item view.
	 */
	DownloadListener4 host;

	public RecommendListItemView(Context context,
			LayoutInflater mLayoutInflater, DownloadListener4 host) {
		super(context, mLayoutInflater);
		this.host = host;
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_list_item;
	}

	@Override
	protected void initData() {

		imageLoader = ApplicationTool.getInstance().getImageViewLoader();
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initView() {

		itemView = (NormalGameListItem) mViewContainer
				.findViewById(R.id.temp_view);
		dividerLine = mViewContainer.findViewById(R.id.fengexian);

		bottomDivider = mViewContainer
				.findViewById(R.id.temp_listview_fenggexian2);

	}

	@Override
	protected void initViewData() {

		// The bottom divider is hidden here, and unlike the banner row, processItem never shows
		// it.
		bottomDivider.setVisibility(View.GONE);
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initListener() {

		mViewContainer.setOnClickListener(new ListItemClickListener2(this));
	}

	@Override
	public void processItem(Object dataItem, int position) {

		super.processItem(dataItem, position);

		// The cast requires a RecommendItem2 whose data is a GameInfo.
		item = (RecommendItem2) dataItem;

		GameInfo game = (GameInfo) item.data;

		// Sets the field on the same GameInfo object held by item.data, so the model itself
		// carries the latest position.
		game.listPosition = position;

		itemView.bind(game, host, StatConstants.SOURCE_RECOMMEND_LIST);

	}
}
