/*
 * Click handler for a gift row that opens the gift detail page for the row's own gift object,
 * using the row view's context and the gift-detail statistics source.
 */
package com.unicom.android.member.adapter;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.detailsgift.GiftInfo;

/**
 * 打开gift详情页
 */
class GiftItemClickListener implements View.OnClickListener {
	final GiftItemView itemView;
	private final GiftItem item;

	GiftItemClickListener(GiftItemView itemView, GiftItem item) {
		this.itemView = itemView;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		GiftInfo coupon = new GiftInfo();
		coupon.couponId = item.gift.couponId;
		ActivityLauncher.openGiftDetail(itemView.mContext, item.gift, new String[]{StatConstants.giftDetailSource});
	}
}
