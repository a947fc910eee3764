/*
 * Opens the detail page for a tapped row of the week-hot list and tags the launch with the
 * week-hot statistic keys.
 */
package com.unicom.android.tabrecommend;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.GameInfo;
import com.unicom.android.tabrecommend.b.RankingItem;

class WeekHotItemClickListener implements AdapterView.OnItemClickListener {
	final RankingTab rankingTab;

	WeekHotItemClickListener(RankingTab rankingTab) {
		this.rankingTab = rankingTab;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 列表第一行为头部，数据下标需减一
		if(position - 1 >= 0 && position - 1 < rankingTab.weekHotItems.size()){
			// Position 1 opens item 0, and position 0 and positions past the end of weekHotItems
			// are ignored.
			GameInfo gameInfo = ((RankingItem)rankingTab.weekHotItems.get(position - 1)).game;
			ActivityLauncher.openDetail(rankingTab.mContext, gameInfo,new String[] {
					StatConstants.vipMemberAboutUrl, StatConstants.newGiftFlagCountTime,
					StatConstants.weekHotTag});
		}
	}


}
