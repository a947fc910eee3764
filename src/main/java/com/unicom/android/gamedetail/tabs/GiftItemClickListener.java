/*
 * Opens the gift detail screen for a tapped coupon in the gift tab, passing a GiftInfo that holds
 * only the coupon's id, plus the game-detail source tag.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.model.Coupon;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final GiftTabFragment fragment;

	GiftItemClickListener(final GiftTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		GiftInfo giftInfo = new GiftInfo();
		// List positions run one ahead of indexes in gifts, so position 1 opens gifts[0].
		Coupon coupon = (Coupon) fragment.gifts.get(pos - 1);
		giftInfo.couponId = coupon.couponId;
		ActivityLauncher.openGiftDetail(fragment.mContext, giftInfo, new String[] { StatConstants.FROM_GAME_DETAIL });
	}
}
