/*
 * Handles a tap on a recommended game row: it reports the click with the game's id, name and
 * relative index, then opens the game's detail screen with three source tags.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class ListItemClickListener2 implements View.OnClickListener {
  final RecommendListItemView owner;

  ListItemClickListener2(RecommendListItemView owner) {
    this.owner = owner;
  }

  public void onClick(View view) {
    GameInfo gameInfo = (GameInfo)this.owner.item.data;
    // The index is the row position minus RecommendAdapter.recommendPosition, so row 7 with
    // recommendPosition 5 reports 2.
    StatReporter.reportAllClick(StatConstants.EVENT_RECOMMEND_LIST_CLICK,
        1, gameInfo.productId,
        gameInfo.gameName, this.owner.position - RecommendAdapter.recommendPosition);
    ActivityLauncher.openDetail(this.owner.mContext, gameInfo,
        new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_RECOMMEND_LIST });
  }
}
