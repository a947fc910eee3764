/*
 * Runnable that resyncs only the main download button with the detail activity's game info and
 * path source.
 */
package com.unicom.android.gamedetail;

class DownloadStateRunnable implements Runnable {

	final DetailActivity owner;

	DownloadStateRunnable(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void run() {
		owner.downloadButton.syncDownloadState(owner.gameInfo, owner,
				owner.pathSource);
	}
}
