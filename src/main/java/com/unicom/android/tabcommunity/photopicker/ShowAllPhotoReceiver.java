package com.unicom.android.tabcommunity.photopicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the folder's grid on "data.broadcast.action".
 */
class ShowAllPhotoReceiver extends BroadcastReceiver {

	final ShowAllPhoto activity;

	ShowAllPhotoReceiver(ShowAllPhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.adapter.notifyDataSetChanged();
	}
}
