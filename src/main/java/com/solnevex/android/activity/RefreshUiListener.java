/*
 * Login-dialog callback for MainVpnView; refreshUI does nothing, so a finished login does not
 * update the view through it.
 */
package com.solnevex.android.activity;

import com.unicom.android.login.UiRefreshCallback;

class RefreshUiListener implements UiRefreshCallback {
	final MainVpnView owner;

	RefreshUiListener(MainVpnView mainVpnView) {
		owner = mainVpnView;
	}

	@Override
	public void refreshUI() {
	}
}
