/*
 * Row view for a game header in the member-gift list. The constructor stores the download listener
 * and calls init, and initData then finds the icon, name and download button in the inflated
 * layout. processItem fills those views from a GiftItem's game on every bind. The adapter passes
 * itself as the download listener.
 */
package com.unicom.android.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.base.BaseView;
import com.unicom.android.widget.DownloadActionButton;

public class GameItemView extends BaseView {
	private ImageView icon;
	private TextView nameText;
	DownloadActionButton downloadButton;
	DownloadListener4 downloadListener;

	public GameItemView(Context context, LayoutInflater layoutInflater, DownloadListener4 downloadListener) {
		super(context, layoutInflater);
		// Kept so each bind can hand the same listener to the download button.
		this.downloadListener = downloadListener;
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.view_game_membergift;
	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void initData() {
		icon = (ImageView) getView(null).findViewById(R.id.img_game_icon);
		nameText = (TextView) getView(null).findViewById(R.id.tv_game_name);
		downloadButton = (DownloadActionButton) getView(null).findViewById(R.id.rl_download);
	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initInternetData() {
	}

	@Override
	public void processItem(Object data, int position) {
		super.processItem(data, position);

		// Expects a game row (viewType 0); only those items have game set, and a gift row here
		// would have a null game.
		final GiftItem item = (GiftItem) data;

		nameText.setText(item.game.gameName);

		// A new handler on each bind makes a recycled row open the game it now shows, not the one
		// it showed before.
		mViewContainer.setOnClickListener(new GameItemClickListener(this, item));

		ApplicationTool.getInstance().getImageViewLoader().displayImage(mContext, item.game.iconUrl, icon, R.drawable.default_icon_72, R.drawable.default_icon_72);
		// Rebinds the download button to this row's game on every bind, with the game-download
		// statistics source.
		downloadButton.syncDownloadState(item.game, downloadListener, StatConstants.gameDownloadSource);

	}

}
