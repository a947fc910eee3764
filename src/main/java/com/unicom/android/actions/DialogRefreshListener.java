/*
 * Login callback supplied by ConfirmClickListener; refreshUI is empty, so finishing a login
 * changes nothing here.
 */
package com.unicom.android.actions;

import com.unicom.android.login.UiRefreshCallback;

class DialogRefreshListener implements UiRefreshCallback {
	final ConfirmClickListener clickListener;
	
	DialogRefreshListener(ConfirmClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void refreshUI() {
	}
}
