/*
 * When DownloadResumer reports that resuming has finished, reloads all gift pages and the game
 * gift list of the activity this callback was built with.
 */
package com.unicom.android.tabgift;

import com.unicom.android.downloadextool.DownloadResumeCallback;

class GiftActivityRefreshCallback implements DownloadResumeCallback
{
	final GiftActivity activity;

	GiftActivityRefreshCallback(GiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.adapter.refreshAll();
		activity.adapter.refreshGameGifts();
	}
}
