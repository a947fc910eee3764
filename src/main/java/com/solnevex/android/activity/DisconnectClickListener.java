/*
 * Handles the confirm ("是") button of the close dialog: it shows the loading overlay, asks VPNTool
 * to close the VPN, then dismisses the dialog.
 */
package com.solnevex.android.activity;

import android.view.View;

import com.solnevex.android.tool.VPNTool;

class DisconnectClickListener implements View.OnClickListener {
	final MainVpnView owner;

	DisconnectClickListener(MainVpnView mainVpnView) {
		owner = mainVpnView;
	}

	@Override
	public void onClick(View view) {
		owner.loadAnimation.showLoading();
		VPNTool.getInstance(owner.context).cloaseVpn();
		// Dismissing the dialog fires DialogDismissListener, which makes the switch clickable
		// again.
		owner.confirmDialog.dismiss();
	}
}
