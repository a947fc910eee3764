/*
 * Retry click handler installed by GiftErrorListener; it reaches the activity through that
 * listener and reloads the gift list.
 */
package com.unicom.android.member;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final GiftErrorListener errorListener;

	RetryClickListener(GiftErrorListener giftErrorListener) {
		this.errorListener = giftErrorListener;
	}

	@Override
	public void onClick(View view) {
		errorListener.gift.loadGifts();
	}

}
