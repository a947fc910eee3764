/*
 * Retry handler that reloads the detail activity's network data through initInternetData on each
 * click.
 */
package com.unicom.android.gamedetail;

import android.view.View;

class InternetRetryClickListener implements android.view.View.OnClickListener {

	final DetailActivity owner;

	InternetRetryClickListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onClick(View view) {
		owner.initInternetData();
	}

}
