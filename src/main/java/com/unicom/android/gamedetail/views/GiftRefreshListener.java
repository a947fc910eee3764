/*
 * UI refresh callback for the gift dialog; it keeps its parent click listener, but refreshUI does
 * nothing.
 */
package com.unicom.android.gamedetail.views;

import com.unicom.android.login.UiRefreshCallback;

/**
 * @ClassName: GiftRefreshListener
 * @Description: 礼包单击事件UI刷新
 *
 */
 class GiftRefreshListener implements UiRefreshCallback{
	final GiftClickListener parent;

	GiftRefreshListener(GiftClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void refreshUI() {
		//do nothing
	}

	
}
