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
		// The gift is marked received before the button is redrawn only when the exchange gave it
		// (0) or had given it before (1); a failed, null or unknown result leaves it unreceived.
		if (coupon != null && (coupon.verifyResult == 0 || coupon.verifyResult == 1)) {
			item.gift.receiveStatus = 1;
		}
		GiftButtonState.updateGiftButton(owner.owner.mContext, item.gift,
				coupon, owner.owner.exchangeView);
		
	}

}
