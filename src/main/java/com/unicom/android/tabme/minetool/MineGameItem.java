package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.tabme.minemanager.GameListCallback;
import com.unicom.android.tabme.minemanager.MineGameManager;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The "my games" row of the game dynamics tab: up to four of the player's games known to the
 * server, or editor-choice games when there are none (MineGameManager). A game opens its detail.
 */
public class MineGameItem extends BaseView implements GameListCallback, View.OnClickListener {

	private TextView titleText;
	private LinearLayout gamesLayout;

	public MineGameItem(Context ctx, LayoutInflater inflater) {
		super(ctx, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.mine_game;
	}

	@Override
	protected void initData() {
		this.titleText = (TextView) getView(null).findViewById(R.id.tv_mine_game_title);
		this.gamesLayout = (LinearLayout) getView(null).findViewById(R.id.ll_mine_games);
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initInternetData() {
		MineGameManager.getInstance(mContext).setListener(this);
		MineGameManager.getInstance(mContext).deliverGames();
	}

	@Override
	public void onGamesLoaded(JSONArray gameArray, int listType) {
		this.titleText.setText(listType == 1 ? R.string.mine_game_mine : R.string.mine_game_choice);
		this.gamesLayout.removeAllViews();
		ArrayList games = GameInfo.parseGameList(gameArray);
		for (int i = 0; games != null && i < games.size() && i < 4; i++) {
			GameInfo game = (GameInfo) games.get(i);
			View gameView = this.mLayoutInflater.inflate(R.layout.mine_game_cell, this.gamesLayout, false);
			((TextView) gameView.findViewById(R.id.tv_mine_game_name)).setText(game.gameName);
			ApplicationTool.getInstance().getImageViewLoader().displayImage(this.mContext, game.iconUrl,
					(ImageView) gameView.findViewById(R.id.img_mine_game_icon), R.drawable.default_icon_72,
					R.drawable.default_icon_72);
			gameView.setTag(game);
			gameView.setOnClickListener(this);
			this.gamesLayout.addView(gameView);
		}
	}

	@Override
	public void onClick(View view) {
		ActivityLauncher.openDetail(this.mContext, (GameInfo) view.getTag(), StatConstants.TYPE_MINE_GAME);
	}
}
