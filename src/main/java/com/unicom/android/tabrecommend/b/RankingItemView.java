/*
 * Row holder for the ranking list that wraps a NormalGameListItem and adds a rank badge. initView
 * finds the child views and initViewData hides the list divider. processItem then writes the row
 * position into the game and binds the game with the download listener and the ranking statistics
 * tag. Last, it shows position + 1 as the rank.
 */
package com.unicom.android.tabrecommend.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabrecommend.danji.NormalGameListItem;

public class RankingItemView extends BaseView {
	ImageViewLoader cache;

	RankingItem item;

	TextView rankIndex;
	
	LinearLayout indexLayout;

	NormalGameListItem gameItem;

	DownloadListener4 adapter;

	public RankingItemView(Context context, LayoutInflater inflater, DownloadListener4 adapter) {
		super(context, inflater);
		this.adapter = adapter;
		init();

	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_ranking_list_item;
	}

	@Override
	protected void initData() {
		cache = ApplicationTool.getInstance().getImageViewLoader();
		
	}

	@Override
	protected void initInternetData() {
		
	}

	@Override
	protected void initListener() {
		
	}

	@Override
	protected void initTitle() {
		
	}

	@Override
	protected void initTitleView() {
		
	}

	@Override
	protected void initView() {
		gameItem = (NormalGameListItem) mViewContainer.findViewById(R.id.temp_view);

		divider = mViewContainer.findViewById(R.id.fengexian);
		
		listDivider = mViewContainer.findViewById(R.id.temp_listview_fenggexian2);
		
		rankIndex = (TextView) mViewContainer.findViewById(R.id.index);
		
		indexLayout = (LinearLayout) mViewContainer.findViewById(R.id.index_lin);
	}

	@Override
	protected void initViewData() {
		
		listDivider.setVisibility(View.GONE);
	}

	@Override
	public void processItem(Object o, int position) {
		super.processItem(o, position);
		
		item = (RankingItem) o;
		
		int temp = position;

		// listPosition is overwritten with the row's current position on every bind, before the game
		// item is bound.
		item.game.listPosition = temp;
		
		gameItem.bind(item.game, adapter, StatConstants.RECOMMEND_RANKING_LIST);

		// The index layout is made visible on every bind because this holder is reused across
		// rows.
		indexLayout.setVisibility(View.VISIBLE);
		
		// The badge comes from the list position, not from RankingItem.rank: position 0 shows 1 on
		// rankindex1, and position 3 shows 4 on rankindex4.
		rankIndex.setText(String.valueOf(position + 1));
		RankIndexHelper.setRankBackground(rankIndex, position + 1);
	}
	View divider;
	
	View listDivider;
}
