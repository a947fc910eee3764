/*
 * Click handler for a game row that opens that game's detail page, using the row view's context
 * and the game-detail statistics source.
 */
package com.unicom.android.member.adapter;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;

/**
 * 打开game详情页
 */
class GameItemClickListener implements View.OnClickListener {
	final GameItemView itemView;
	private final GiftItem item;

	GameItemClickListener(GameItemView itemView, GiftItem item) {
		this.itemView = itemView;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.openDetail(itemView.mContext, item.game, new String[]{StatConstants.gameDetailSource});
	}
}
