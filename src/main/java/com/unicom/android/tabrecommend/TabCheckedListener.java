/*
 * Keeps the ranking tab's two lists, indicators and currentListView in step with the checked radio
 * button. Every tab switch after the first is reported to statistics.
 */
package com.unicom.android.tabrecommend;

import android.view.View;
import android.widget.RadioGroup;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

/**
 * Shows the indicator under the checked button and only the checked list, reports the switch and
 * records which list is current.
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final RankingTab rankingTab;
    TabCheckedListener(RankingTab rankingTab) {
        this.rankingTab = rankingTab;
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		// Buttons are matched by view id, so an id that matches neither button leaves the
		// indicators and currentListView unchanged.
		if (checkId == rankingTab.weekHotButton.getId()) {
			rankingTab.weekHotIndicator.setVisibility(View.VISIBLE);
			rankingTab.newGameIndicator.setVisibility(View.INVISIBLE);
			// 首次默认选中不上报统计
			if (!rankingTab.firstSelection){
				StatReporter.reportNavigation("3", StatConstants.weekHotTag, "",
						new String[] {
								StatConstants.vipMemberAboutUrl, StatConstants.newGiftFlagCountTime,
								StatConstants.weekHotTag });
			}
            rankingTab.currentListView = rankingTab.weekHotListView;
        } else if (checkId == rankingTab.newGameButton.getId()) {
			rankingTab.weekHotIndicator.setVisibility(View.INVISIBLE);
			rankingTab.newGameIndicator.setVisibility(View.VISIBLE);
			if (!rankingTab.firstSelection){
				StatReporter.reportNavigation("3", StatConstants.newGameTag, "",
						new String[] {
								StatConstants.vipMemberAboutUrl, StatConstants.newGiftFlagCountTime,
								StatConstants.newGameTag });
			}
            rankingTab.currentListView = rankingTab.newGameListView;
		}
		// Each list copies its indicator's visibility, so the hidden list becomes INVISIBLE rather
		// than GONE.
		rankingTab.weekHotListView.setVisibility(rankingTab.weekHotIndicator.getVisibility());
		rankingTab.newGameListView.setVisibility(rankingTab.newGameIndicator.getVisibility());
		
        // Cleared after every callback, so only the very first change skips reporting.
        rankingTab.firstSelection = false;
        
	}
}
