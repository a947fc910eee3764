/*
 * Handles a tap on a whole coupon row. It copies the bound coupon's id and title into a new
 * GiftInfo and reports the click with category 3, the id as text, the title and position -1. It
 * then opens the gift detail screen tagged with two source constants.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.model.Coupon;

class GiftExchangeClickListener implements View.OnClickListener {
    final GiftExchangeView owner;

    GiftExchangeClickListener(GiftExchangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        GiftInfo giftInfo = new GiftInfo();
        // 点击礼包
        Coupon coupon = (Coupon) owner.currentItem.data;
        giftInfo.couponId = coupon.couponId;
        giftInfo.title = coupon.title;
        StatReporter.reportAllClick( StatConstants.CLICK_RECOMMEND_GIFT, 3,
                String.valueOf(giftInfo.couponId), giftInfo.title, -1);
        ActivityLauncher.openGiftDetail(owner.mContext, giftInfo,
                new String[] { StatConstants.SOURCE_GIFT, StatConstants.SOURCE_RECOMMEND_GIFTS });
    }

}
