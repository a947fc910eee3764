/*
 * A load-more pull advances the owner's pageNum by one before calling reload; a refresh pull only
 * calls stopRefreshing.
 */
package com.unicom.android.tabgift;

import com.unicom.android.widget.XListView;

class GiftListPullListener implements XListView.IXListViewListener {

	final MyGiftTab owner;
	GiftListPullListener(MyGiftTab owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.pageNum ++;
		owner.reload();
		
	}

	@Override
	public void onRefresh() {
		owner.stopRefreshing();
	}

}
