/*
 * Holds a manager activity reference and receives update-state callbacks, which its handler leaves
 * without any effect.
 */
package com.unicom.android.manager;

import com.unicom.android.login.UpdateStateListener;

class ManagerActivityCallback implements UpdateStateListener {
	final ManagerActivity activity;

	ManagerActivityCallback(ManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateState(int state) {

	}

}
