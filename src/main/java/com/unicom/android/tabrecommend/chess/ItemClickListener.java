/*
 * Opens the detail page for the game bound to a list row. It passes the chess page as the source
 * tag, whereas grid taps pass the grid-item tag.
 */
package com.unicom.android.tabrecommend.chess;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.GameInfo;

/**
 * 棋牌item点击监听器
 */
class ItemClickListener implements View.OnClickListener {
	final ChessItemView itemView;
	private final GameInfo info;

	ItemClickListener(ChessItemView itemView, GameInfo info) {
		this.itemView = itemView;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.openDetail(itemView.getContext(), info, new String[]{StatConstants.CHESS_PAGE});
	}
}
