/*
 * Handles a tap on a game list row: it reads the game from the owning view's currently bound item,
 * reports the click under the recommend game list key, and then opens that game's detail screen.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class NormalGameListItemClickListener implements View.OnClickListener {
	
	final NormalGameListItemView owner;
	
	NormalGameListItemClickListener(NormalGameListItemView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		GameInfo game = (GameInfo) owner.item.data;
		StatReporter.reportAllClick(StatConstants.RECOMMEND_GAME_LIST, 1, game.productId, game.gameName, -1);
		ActivityLauncher.openDetail(owner.mContext, game, new String[] { StatConstants.RECOMMEND_GAME_LIST });
	}
	
}
