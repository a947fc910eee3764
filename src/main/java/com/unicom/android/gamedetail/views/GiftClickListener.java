/*
 * Handles a tap on a gift's grab button. It opens a dialog for the coupon id with type 0, a
 * refresh callback and a result callback. The result callback later redraws the button through
 * this listener's view.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.login.DialogLauncher;
import com.unicom.android.login.GiftResultCallback;
import com.unicom.android.login.UiRefreshCallback;
import com.unicom.android.model.Coupon;

/**
 * @ClassName: GiftClickListener
 * @Description: 礼包领取按钮单击事件
 * 
 */
class GiftClickListener implements View.OnClickListener {
	final RecGiftViewSingle view;
	private final Coupon gift;

	GiftClickListener(RecGiftViewSingle view, Coupon gift) {
		this.view = view;
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		int type = 0;
		UiRefreshCallback uiRefresh = new GiftRefreshListener(this);
		GiftResultCallback callback = new GiftResultListener(this, gift);
		
		new DialogLauncher().showDialog(view.getContext(), type, gift.couponId, uiRefresh, callback, null);
	}
}
