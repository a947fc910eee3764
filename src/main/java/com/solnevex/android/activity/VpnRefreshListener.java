/*
 * Callback for openVpn: it re-enables the switch image for any result and hides the loading
 * overlay only when the result is 0.
 */
package com.solnevex.android.activity;

import com.solnevex.android.tool.RefreshListener;

class VpnRefreshListener implements RefreshListener {
	final MainVpnView owner;

	VpnRefreshListener(MainVpnView mainVpnView) {
		owner = mainVpnView;
	}

	@Override
	public void refresh(int result) {
		owner.switchImage.setClickable(true);
		if (result == 0) {
			owner.loadAnimation.hideLoading();
		}
	}
}
