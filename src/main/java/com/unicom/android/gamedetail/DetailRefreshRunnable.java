/*
 * Runnable that rebinds the detail activity's summary view each time it runs.
 */
package com.unicom.android.gamedetail;

class DetailRefreshRunnable implements Runnable {

	final DetailActivity owner;

	DetailRefreshRunnable(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void run() {
		owner.bindSummaryView();
	}
}
