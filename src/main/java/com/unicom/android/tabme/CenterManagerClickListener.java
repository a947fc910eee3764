/*
 * Starts the manager screen when the bound view is clicked. It builds an explicit intent from the
 * application context and launches it from the owning center activity.
 */
package com.unicom.android.tabme;

import android.content.Intent;
import android.view.View;

import com.unicom.android.manager.ManagerActivity;

class CenterManagerClickListener implements View.OnClickListener {

	final MineCenterActivity owner;
	
	CenterManagerClickListener(MineCenterActivity mine) {
		this.owner = mine;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getApplicationContext(), ManagerActivity.class);
		owner.startActivity(intent);
	}

}
