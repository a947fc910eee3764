/*
 * Handles a tap on an online game row's action button: it reports the click with the game's id,
 * name and the row position captured at bind time, then opens the game's H5 URL through
 * WebGameTool.
 */
package com.unicom.android.tabrecommend.c;

import android.app.Activity;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.webgame.WebGameTool;

class ItemClickListener implements View.OnClickListener {
	final OnlineGameItemView itemView;
	private final int position;

	ItemClickListener(OnlineGameItemView itemView, int position) {
		this.itemView = itemView;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		StatReporter.reportAllClick(StatConstants.RECOMMEND_ONLINE_GAME, -1,
				this.itemView.game.productId, this.itemView.game.gameName, this.position);
		// The row's context must be an Activity for this cast to succeed.
		WebGameTool.start((Activity)this.itemView.context, this.itemView.game.h5Url, StatConstants.RECOMMEND_ONLINE_GAME);
	}
}
