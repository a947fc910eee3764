/*
 * On each download state change, resyncs the detail activity's main button and its
 * incomplete-download button with the activity's game info and path source.
 */
package com.unicom.android.gamedetail;

class DetailDownloadStateListener implements DownloadStateListener {

	final DetailActivity owner;

	DetailDownloadStateListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onDownloadStateChanged() {
		owner.downloadButton.syncDownloadState(owner.gameInfo, owner,
				owner.pathSource);
		owner.incompleteDownloadButton.syncDownloadState(owner.gameInfo,
				owner, owner.pathSource);
	}
}
