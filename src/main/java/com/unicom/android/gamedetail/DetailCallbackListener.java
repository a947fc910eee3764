/*
 * Callback that makes the detail activity run setupTabs when the tabs adapter calls it.
 */
package com.unicom.android.gamedetail;

class DetailCallbackListener implements DetailCallback {


	final DetailActivity owner;

	DetailCallbackListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onCallback() {
		owner.setupTabs();
	}

}
