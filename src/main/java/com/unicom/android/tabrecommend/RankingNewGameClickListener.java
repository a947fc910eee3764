/*
 * Adapter click callback attached to the new-game list adapter; it holds the ranking tab and
 * ignores every click.
 */
package com.unicom.android.tabrecommend;

import android.view.View;

import com.unicom.android.base.OnClickAdapterListener;

class RankingNewGameClickListener implements  OnClickAdapterListener{
	final RankingTab rankingTab;
    RankingNewGameClickListener(RankingTab rankingTab) {
        this.rankingTab = rankingTab;
    }
	@Override
	public void onClick(View view, int position) {
		
	}

}
