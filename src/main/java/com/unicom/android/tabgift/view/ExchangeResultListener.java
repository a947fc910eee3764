package com.unicom.android.tabgift.view;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.login.GiftResultCallback;

class ExchangeResultListener implements GiftResultCallback {

	private final GiftListItem item;
	final ExchangeClickListener owner;

	ExchangeResultListener(ExchangeClickListener owner, GiftListItem item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onGiftResult(CouponInfo coupon) {
		// The gift is marked received before the button is redrawn, so the new state uses it
		// together with the returned coupon.
		item.gift.receiveStatus = 1;
		GiftButtonState.updateGiftButton(owner.owner.mContext, item.gift,
				coupon, owner.owner.exchangeView);
		
	}

}
