/*
 * Refresh callback for the gift tab whose refreshUI is empty, so calling it changes nothing.
 */
package com.unicom.android.tabgift;

import com.unicom.android.login.UiRefreshCallback;

class GiftRefreshListener implements UiRefreshCallback {

	final MyGiftTab owner;

	GiftRefreshListener(MyGiftTab owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void refreshUI() {
	}

}
