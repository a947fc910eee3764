/*
 * Supplies the refresh callback the exchange dialog needs; refreshUI does nothing, so button
 * updates come only through ExchangeResultCallback.
 */
package com.unicom.android.gamedetail.views;

import com.unicom.android.login.UiRefreshCallback;

class GiftExchangeRefreshCallback implements UiRefreshCallback {

	final GiftExchangeClickListener outerListener;

	GiftExchangeRefreshCallback(GiftExchangeClickListener outerListener) {
		this.outerListener = outerListener;
	}

	@Override
	public void refreshUI() {
	}
}
