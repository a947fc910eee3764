/*
 * When the download tool calls onFinished, resyncs the detail activity's main and
 * incomplete-download buttons, the same work DetailDownloadStateListener does on a state change.
 */
package com.unicom.android.gamedetail;

import com.unicom.android.downloadextool.DownloadResumeCallback;

class ExtoolDownloadStateListener implements DownloadResumeCallback {

	final DetailActivity owner;

	ExtoolDownloadStateListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onFinished() {
		owner.downloadButton.syncDownloadState(owner.gameInfo, owner,
				owner.pathSource);
		owner.incompleteDownloadButton.syncDownloadState(owner.gameInfo,
				owner, owner.pathSource);
	}
}
