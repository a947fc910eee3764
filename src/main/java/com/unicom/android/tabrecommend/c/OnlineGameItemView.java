/*
 * Row holder for the online game list in RecommendTab. initData takes the shared image loader,
 * initView finds the text, button and icon views, and processItem fills them from a GameInfo and
 * loads its icon. Each bind stores the game and attaches a new ItemClickListener carrying the row
 * position, so a tap acts on the game that row shows at that moment.
 */
package com.unicom.android.tabrecommend.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;

public class OnlineGameItemView extends BaseView {

	ImageViewLoader cache;
	RecommendAdapter adapter;
	TextView nameText;
	TextView sizeText;
	TextView introText;
	TextView downloadButton;
	TextView countText;
	ImageView iconView;
	GameInfo game;
	/**
	 * Kept here so ItemClickListener can cast it to an Activity when starting the game.
	 */
	Context context;

	public OnlineGameItemView(Context context, LayoutInflater inflater, RecommendAdapter adapter) {
		super(context, inflater);
		this.context = context;
		this.adapter = adapter;
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_recommend_zaixian_item;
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
		nameText = (TextView) mViewContainer.findViewById(R.id.name);

		sizeText = (TextView) mViewContainer.findViewById(R.id.size);

		introText = (TextView) mViewContainer.findViewById(R.id.intro);

		downloadButton = (TextView) mViewContainer
				.findViewById(R.id.download_action_button);
		
		countText = (TextView) mViewContainer
				.findViewById(R.id.count);

		iconView = (ImageView) mViewContainer.findViewById(R.id.iv);

	}

	@Override
	protected void initViewData() {
	}

	@Override
	public void processItem(Object o, int position) {
		super.processItem(o, position);

		game = (GameInfo) o;

		nameText.setText(game.gameName);
		introText.setText(game.intro);
		sizeText.setText(game.typeLabel());
		// The count is written as a plain number with the fixed suffix appended, so 12 becomes
		// "12万人在玩".
		countText.setText(String.valueOf(game.onlineCount) + "万人在玩");

		cache.displayImage(context, game.iconUrl, iconView, R.drawable.default_icon_96, R.drawable.default_icon_96);

		// listPosition is rewritten on every bind because the same holder and game objects can be
		// shown at other positions later.
		game.listPosition = position;


		downloadButton.setOnClickListener(new ItemClickListener(this, position));
	}
}
