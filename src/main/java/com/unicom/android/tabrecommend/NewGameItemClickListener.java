/*
 * Opens the detail page for a tapped row of the new-game list and tags the launch with the
 * new-game statistic keys.
 */
package com.unicom.android.tabrecommend;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.GameInfo;
import com.unicom.android.tabrecommend.b.RankingItem;

class NewGameItemClickListener implements AdapterView.OnItemClickListener {
	final RankingTab rankingTab;
    NewGameItemClickListener(RankingTab rankingTab) {
        this.rankingTab = rankingTab;
    }
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Row positions are one ahead of newGameItems indexes. Position 1 opens item 0, and
		// position 0 and positions past the end of the list are ignored.
		if(position - 1 >= 0 && position - 1 < rankingTab.newGameItems.size()){
			GameInfo gameInfo = ((RankingItem)rankingTab.newGameItems.get(position - 1)).game;
			ActivityLauncher.openDetail(rankingTab.mContext, gameInfo,new String[] {
					StatConstants.vipMemberAboutUrl, StatConstants.newGiftFlagCountTime,
					StatConstants.newGameTag});
		}
	}

}
