/*
 * Login callback that FlowTipClickListener passes to LoginDialog; refreshUI is empty, so the call
 * changes nothing.
 */
package com.unicom.android.download;

import com.unicom.android.login.UiRefreshCallback;

class FlowTipRefreshListener implements UiRefreshCallback {

	final FlowTipClickListener owner;

	FlowTipRefreshListener(FlowTipClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void refreshUI() {
	}

	
}
