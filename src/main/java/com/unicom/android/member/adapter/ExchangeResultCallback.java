package com.unicom.android.member.adapter;

import com.unicom.android.login.CouponInfo;
import com.unicom.android.login.GiftResultCallback;

class ExchangeResultCallback implements GiftResultCallback {
	final GiftExchangeClickListener exchangeListener;
	private final GiftItem item;

	ExchangeResultCallback(GiftExchangeClickListener exchangeListener, GiftItem item) {
		this.exchangeListener = exchangeListener;
		this.item = item;
	}

	@Override
	public void onGiftResult(CouponInfo status) {
		// Marks the gift claimed before styling only when the exchange gave it (0) or had given it
		// before (1); a failed, null or unknown result leaves it unclaimed.
		if (status != null && (status.verifyResult == 0 || status.verifyResult == 1)) {
			item.gift.receiveStatus = 1;
		}
		GiftButtonStyler.style(exchangeListener.itemView.mContext, item.gift, status, exchangeListener.itemView.exchangeButton);
	}
}
