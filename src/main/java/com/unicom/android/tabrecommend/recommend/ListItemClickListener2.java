package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class ListItemClickListener2 implements View.OnClickListener {
  final RecommendListItemView owner;

  ListItemClickListener2(RecommendListItemView paramRecommendListItemView) {
    this.owner = paramRecommendListItemView;
  }

  public void onClick(View paramView) {
    // Assumes the row has been bound; item is null before the first processItem.
    GameInfo localGameInfo = (GameInfo)this.owner.item.data;
    StatReporter.reportAllClick(StatConstants.EVENT_RECOMMEND_LIST_CLICK,
        1, localGameInfo.productId,
        localGameInfo.gameName, this.owner.position - RecommendAdapter.recommendPosition);
    ActivityLauncher.openDetail(this.owner.mContext, localGameInfo,
        new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_RECOMMEND_LIST });
  }
}
