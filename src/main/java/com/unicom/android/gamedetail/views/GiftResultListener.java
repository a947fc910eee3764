/*
 * When a gift claim result arrives, redraws the grab button from the gift held here, through the
 * parent click listener's view. The CouponInfo argument is not read.
 */
package com.unicom.android.gamedetail.views;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.login.GiftResultCallback;
import com.unicom.android.model.Coupon;

/**
 * @ClassName: GiftResultListener
 * @Description: 礼包单击事件回调
 *
 */
class GiftResultListener implements GiftResultCallback{
	final GiftClickListener parent;
	private final Coupon gift;

	GiftResultListener(GiftClickListener parent, Coupon gift) {
		this.parent = parent;
		this.gift = gift;
	}

	@Override
	public void onGiftResult(CouponInfo gift2) {
		GiftButtonState.updateGiftButton(this.parent.view.context, this.gift, null, this.parent.view.grabButton);
	}

	

}
