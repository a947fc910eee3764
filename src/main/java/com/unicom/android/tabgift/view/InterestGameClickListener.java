/*
 * Opens the game detail screen for the row's game when an interest game row is tapped, tagged with
 * the interest-detail statistics constant.
 */
package com.unicom.android.tabgift.view;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;

class InterestGameClickListener implements View.OnClickListener {

	private final GiftListItem item;
	private final InterestGameItem owner;
	
	InterestGameClickListener(InterestGameItem owner, GiftListItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		ActivityLauncher.openDetail(owner.mContext, item.game, StatConstants.GIFT_INTEREST_DETAIL);
	}

}
