/*
 * Retry action for the other-gifts error view. It reaches the tab through the error listener and
 * reloads the current page.
 */
package com.unicom.android.tabgift;

import android.view.View;

class OtherGiftsRetryListener implements View.OnClickListener
{
	final OtherGiftsErrorListener owner;

	OtherGiftsRetryListener(OtherGiftsErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.loadOtherGifts();
	}
}
