/*
 * Opens the detail screen for a gift row's game. It first reports the click with category 1, the
 * game's product id and name and position -1, and tags the screen with the recommend-gifts source.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

/**
 * 点击并跳转到游戏详情的事件监听器
 */
class GiftItemClickListener implements View.OnClickListener {

    final GiftItemView owner;

    GiftItemClickListener(GiftItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 点击礼包
        GameInfo game = (GameInfo) owner.currentItem.data;
        StatReporter.reportAllClick( StatConstants.CLICK_RECOMMEND_GIFT, 1,
                game.productId, game.gameName, -1);
        ActivityLauncher.openDetail(
                owner.mContext, game, new String[] { StatConstants.SOURCE_RECOMMEND_GIFTS });
    }

}
