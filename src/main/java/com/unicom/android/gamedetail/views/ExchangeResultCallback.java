/*
 * Receives the outcome of a gift exchange and redraws the exchange button from the returned coupon
 * info. It reaches the context and button through the click listener's item, so it updates
 * whatever button that item holds when the result arrives.
 */
package com.unicom.android.gamedetail.views;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.login.GiftResultCallback;
import com.unicom.android.model.Coupon;

class ExchangeResultCallback implements GiftResultCallback {

	final GiftExchangeClickListener outerListener;
	private final Coupon gift;

	ExchangeResultCallback(GiftExchangeClickListener outerListener, Coupon gift) {
		this.outerListener = outerListener;
		this.gift = gift;

	}

	@Override
	public void onGiftResult(CouponInfo couponInfo) {
		GiftButtonState.updateGiftButton(outerListener.outerAdapter.mContext, gift, couponInfo, outerListener.outerAdapter.exchangeButton);
	}
}
