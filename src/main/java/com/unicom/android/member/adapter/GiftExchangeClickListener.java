/*
 * Exchange-button handler that opens the exchange dialog for the row's coupon id, with a no-op
 * refresh callback and a result callback that restyles this row's button.
 */
package com.unicom.android.member.adapter;

import android.view.View;

import com.unicom.android.login.DialogLauncher;

/**
 * 兑换按钮监听事件
 */
class GiftExchangeClickListener implements View.OnClickListener {
	final GiftItemView itemView;
	private final GiftItem item;

	GiftExchangeClickListener(GiftItemView itemView, GiftItem item) {
		this.itemView = itemView;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		new DialogLauncher().showDialog(itemView.mContext, 0, item.gift.couponId, new ExchangeRefreshCallback(this),
				new ExchangeResultCallback(this, item), null);
	}
}
