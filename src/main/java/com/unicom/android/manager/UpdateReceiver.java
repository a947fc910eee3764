package com.unicom.android.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the manager's update badge when the update count changes.
 */
class UpdateReceiver extends BroadcastReceiver {
	final ManagerActivity activity;

	UpdateReceiver(ManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshUpdateBadge();
	}
}
