/*
 * Opens the gift detail screen when an interest gift row is tapped, passing the row coupon's
 * couponId in a new GiftInfo along with the interest-detail statistics constant.
 */
package com.unicom.android.tabgift.view;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.detailsgift.GiftInfo;

class GiftDetailClickListener implements View.OnClickListener {

	private final GiftListItem item;
	private final InterestGiftItem owner;
	

	GiftDetailClickListener(InterestGiftItem owner, GiftListItem item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		GiftInfo giftInfo = new GiftInfo();
		giftInfo.couponId = item.gift.couponId;
		ActivityLauncher.openGiftDetail(owner.mContext, giftInfo,StatConstants.GIFT_INTEREST_DETAIL);
	}

}
