/*
 * Redraws the album grid when a broadcast arrives, so changes to the shared selection show without
 * recreating the activity.
 */
package com.unicom.android.tabcommunity.photopicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumReceiver extends BroadcastReceiver {

	final AlbumActivity activity;

	AlbumReceiver(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.activity.adapter.notifyDataSetChanged();
	}
}
