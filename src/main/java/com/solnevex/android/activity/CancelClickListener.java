/*
 * Dismisses the owning view's close-confirmation dialog when its second ("否") button is clicked.
 */
package com.solnevex.android.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final MainVpnView owner;

	CancelClickListener(MainVpnView mainVpnView) {
		owner = mainVpnView;
	}

	@Override
	public void onClick(View view) {
		owner.confirmDialog.dismiss();
	}
}
