package com.unicom.android.tabgift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered in GiftActivity.initData for ACTION_BROADCAST_UPDATE_ME_FLOWINFOR, which is sent when
 * a download changes; the game gift rows are reloaded so their states follow.
 */
class FlowInfoReceiver extends BroadcastReceiver {
	final GiftActivity activity;

	FlowInfoReceiver(GiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.adapter != null) {
			activity.adapter.refreshGameGifts();
		}
	}
}
