/*
 * Retry button handler for the gift tab; it requests again with the fragment's unchanged pageNum.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final GiftTabFragment fragment;

	RetryClickListener(final GiftTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initInternetData();
	}
}
