/*
 * Refresh callback passed to the exchange dialog; it keeps the click listener that created it but
 * does nothing when called.
 */
package com.unicom.android.member.adapter;

import com.unicom.android.login.UiRefreshCallback;

class ExchangeRefreshCallback implements UiRefreshCallback {
	final GiftExchangeClickListener listener;

	ExchangeRefreshCallback(GiftExchangeClickListener giftExchangeClickListener) {
		this.listener = giftExchangeClickListener;
	}

	@Override
	public void refreshUI() {

	}
}
