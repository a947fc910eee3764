/*
 * Forwards a click on the view it is attached to into the manager activity's back-key handling.
 */
package com.unicom.android.manager;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ManagerActivity activity;

	BackClickListener(ManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onBackKeyDown();
	}
}
