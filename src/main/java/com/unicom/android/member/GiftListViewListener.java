/*
 * Refresh and load-more callbacks for the gift list; both do nothing, and MemberGift turns both
 * pull gestures off.
 */
package com.unicom.android.member;

import com.unicom.android.widget.XListView;

class GiftListViewListener implements XListView.IXListViewListener {

	final MemberGift gift;

	GiftListViewListener(MemberGift gift) {
		this.gift = gift;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

}
