package com.unicom.android.tabrecommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the recommend tab when the user's flow information changes.
 */
class FlowInfoReceiver extends BroadcastReceiver {

	final RecommendActivity activity;

	FlowInfoReceiver(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR".equals(intent.getAction())) {
			activity.tabAdapter.refreshRecommend();
		}
	}
}
