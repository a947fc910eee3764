/*
 * Handles a tap on a gift's exchange button by opening the exchange dialog for that coupon, with a
 * refresh callback and a result callback that updates the button. The item's context is cast to
 * DetailActivity, so the item must be created with that activity as its context or the click
 * throws ClassCastException.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.gamedetail.DetailActivity;
import com.unicom.android.login.DialogLauncher;
import com.unicom.android.model.Coupon;

class GiftExchangeClickListener implements View.OnClickListener {

	final GiftListItem outerAdapter;
	private final Coupon gift;

	GiftExchangeClickListener(GiftListItem outerAdapter, Coupon gift) {
		this.outerAdapter = outerAdapter;
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		DialogLauncher dialogLauncher = new DialogLauncher();
		dialogLauncher.showDialog(outerAdapter.mContext, 0, gift.couponId, new GiftExchangeRefreshCallback(
				GiftExchangeClickListener.this), new ExchangeResultCallback(GiftExchangeClickListener.this, gift),
				(DetailActivity) outerAdapter.mContext);

	}
}
