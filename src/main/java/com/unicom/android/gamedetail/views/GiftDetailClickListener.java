/*
 * Opens the gift detail screen for a tapped gift. It builds a GiftInfo that carries only the
 * coupon id and passes an empty source array.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.model.Coupon;

/**
 * @ClassName: GiftDetailClickListener
 * @Description: 礼包详情按钮单击事件 
 *
 */
class GiftDetailClickListener implements View.OnClickListener{
	final RecGiftViewSingle view;
	private final Coupon gift;

	GiftDetailClickListener(RecGiftViewSingle view, Coupon gift) {
		this.view = view;
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		GiftInfo info = new GiftInfo();
		info.couponId = gift.couponId;
		ActivityLauncher.openGiftDetail(view.getContext(), info, new String[0]);
	}

}
