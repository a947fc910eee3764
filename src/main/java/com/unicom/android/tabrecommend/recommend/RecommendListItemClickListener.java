/*
 * Opens the detail page of the game at one grid position of the list card, after reporting a click
 * with the game's product id, name and that position. The placement is looked up in the owner's
 * subItems at tap time, so a list replaced after the row was built is read at the same index.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.Placement;

class RecommendListItemClickListener implements View.OnClickListener {
    final RecommendListGridAdapter owner;
    private final int position;

    RecommendListItemClickListener(RecommendListGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        GameInfo gameInfo = ((Placement) owner.owner.item.subItems.get(position)).game;
        StatReporter.reportAllClick(StatConstants.EVENT_RECOMMEND_LIST_CLICK, -1, gameInfo.productId, gameInfo.gameName, position);
        ActivityLauncher.openDetail(owner.owner.mContext, gameInfo, new String[]{StatConstants.SOURCE_RECOMMEND_LIST});

    }

}
