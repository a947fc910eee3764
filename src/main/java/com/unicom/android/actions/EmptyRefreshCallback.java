/*
 * UiRefreshCallback given to the login dialog by OrderDialogListener; refreshUI does nothing, so
 * no screen is refreshed through it.
 */
package com.unicom.android.actions;

import com.unicom.android.login.UiRefreshCallback;

class EmptyRefreshCallback implements UiRefreshCallback{
	final OrderDialogListener parent;
	
	EmptyRefreshCallback(OrderDialogListener parent){
		this.parent = parent;
	}
	
	@Override
	public void refreshUI() {
	}

}
