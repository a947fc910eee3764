/*
 * Handles taps on a coupon row's exchange button: it opens the exchange dialog for the coupon
 * bound at click time, with a no-op UI refresh callback and a callback that restyles the button.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.model.Coupon;

class ExchangeClickListener implements View.OnClickListener {
    final GiftExchangeView owner;

    ExchangeClickListener(GiftExchangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Coupon coupon = (Coupon) owner.currentItem.data;
        // 兑换礼券
        owner.exchanger.showDialog(owner.mContext, 0,
                coupon.couponId, new RefreshUiListener(this),
                new ExchangeResultCallback(this), null);
    }

}
