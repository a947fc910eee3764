/*
 * Retry button handler for the detail error page. It reaches the activity through the owning error
 * listener and reloads its network data with initInternetData.
 */
package com.unicom.android.gamedetail;

import android.view.View;

class DetailRetryClickListener implements android.view.View.OnClickListener {
	final DetailErrorListener owner;

	DetailRetryClickListener(DetailErrorListener detailerrorlistener) {
		owner = detailerrorlistener;
	}

	@Override
	public void onClick(View view) {
		owner.owner.initInternetData();
	}

}
