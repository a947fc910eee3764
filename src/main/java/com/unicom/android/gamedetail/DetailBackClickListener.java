/*
 * Click handler that sends every click to the detail activity's onBackKeyDown, so the view acts as
 * its back button.
 */
package com.unicom.android.gamedetail;

import android.view.View;

class DetailBackClickListener implements android.view.View.OnClickListener {


	final DetailActivity owner;

	DetailBackClickListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onClick(View view) {
		owner.onBackKeyDown();
	}

}
