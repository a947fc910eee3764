/*
 * Refresh callback for the exchange dialog; refreshUI is empty, so a dialog refresh changes
 * nothing here.
 */
package com.unicom.android.tabgift.view;

import com.unicom.android.login.UiRefreshCallback;

class ExchangeRefreshListener implements UiRefreshCallback {

	final ExchangeClickListener owner;
	
	ExchangeRefreshListener(ExchangeClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void refreshUI() {
	}
}
