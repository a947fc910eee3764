/*
 * Title-bar click handler that opens ManagerActivity, building the explicit intent from the
 * application context and starting it from the gift activity.
 */
package com.unicom.android.tabgift;

import android.content.Intent;
import android.view.View;

import com.unicom.android.manager.ManagerActivity;

class ManagerClickListener implements View.OnClickListener
{
	final GiftActivity activity;

	ManagerClickListener(GiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(),ManagerActivity.class);
		activity.startActivity(intent);
	}
}
