package com.unicom.android.detailsgift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unicom.android.analytics.StatConstants;

/**
 * Registered in DetailsGiftActivity.onResume for ACTION_BROADCAST_UPDATE_ME_FLOWINFOR, which is
 * sent when a download changes; the game's download button is synced again.
 */
class FlowInfoReceiver extends BroadcastReceiver {
	final DetailsGiftActivity activity;

	FlowInfoReceiver(DetailsGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.gift.game != null) {
			activity.downloadButton.syncDownloadState(activity.gift.game, activity,
					StatConstants.PATH_SOURCE_GIFT_DETAILS);
		}
	}
}
