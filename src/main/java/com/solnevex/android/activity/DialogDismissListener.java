/*
 * Makes the owner's switch image clickable again once the confirmation dialog closes, whichever
 * button closed it.
 */
package com.solnevex.android.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final MainVpnView owner;

	DialogDismissListener(MainVpnView mainVpnView) {
		owner = mainVpnView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.switchImage.setClickable(true);
	}
}
