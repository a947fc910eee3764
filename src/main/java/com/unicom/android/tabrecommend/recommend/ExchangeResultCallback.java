/*
 * Receives the outcome of a coupon exchange started from ExchangeClickListener and passes it,
 * together with the coupon then bound to the owning GiftExchangeView, to GiftButtonState to update
 * that view's exchange button.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.login.GiftResultCallback;
import com.unicom.android.model.Coupon;

class ExchangeResultCallback implements GiftResultCallback {
    final ExchangeClickListener owner;

    ExchangeResultCallback(ExchangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGiftResult(CouponInfo arg0) {
        Coupon coupon = (Coupon) owner.owner.currentItem.data;
        // 更新按钮
        GiftButtonState.updateGiftButton(owner.owner.mContext,
                coupon, arg0, owner.owner.exchangeButton);
    }
}
