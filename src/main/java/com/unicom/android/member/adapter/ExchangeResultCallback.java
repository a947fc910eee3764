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
		// Marks the gift claimed before styling, whatever the result. A null status then draws the
		// claimed or the sold-out style.
		item.gift.receiveStatus = 1;
		GiftButtonStyler.style(exchangeListener.itemView.mContext, item.gift, status, exchangeListener.itemView.exchangeButton);
	}
}
