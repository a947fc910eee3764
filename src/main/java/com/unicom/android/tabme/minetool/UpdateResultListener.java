/*
 * Makes the service panel's update row clickable again on any update state callback, whatever the
 * status.
 */
package com.unicom.android.tabme.minetool;

import com.unicom.android.login.UpdateStateListener;

class UpdateResultListener implements UpdateStateListener {
	final MineServicePanel panel;

	UpdateResultListener(MineServicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onUpdateState(int status) {
		this.panel.updateItem.setClickable(true);
	}
}
