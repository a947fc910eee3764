/*
 * Handles a tap on an interest gift row's exchange button by showing a DialogLauncher dialog for
 * the row's couponId, with refresh and result callbacks bound to this click and row.
 */
package com.unicom.android.tabgift.view;

import android.view.View;

import com.unicom.android.login.DialogLauncher;

class ExchangeClickListener implements View.OnClickListener {

	private final GiftListItem item;
	final InterestGiftItem owner;
	
	ExchangeClickListener(InterestGiftItem owner, GiftListItem item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		DialogLauncher dialogLauncher = new DialogLauncher();
		dialogLauncher.showDialog(owner.mContext, 0,
                item.gift.couponId, new ExchangeRefreshListener(this), new ExchangeResultListener(this, item), null);
	}

}
