/*
 * Click listener set on the gift tab's state container; its onClick does nothing.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

class GiftEmptyClickListener implements View.OnClickListener {
	final GiftTabFragment fragment;

	GiftEmptyClickListener(final GiftTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	}
}
