/*
 * Consumes every touch while the detail activity's scrollOffset is above zero, so the view gets
 * none of them. At zero or below, touches pass through.
 */
package com.unicom.android.gamedetail;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements android.view.View.OnTouchListener {

	final DetailActivity owner;

	DetailTouchListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (owner.scrollOffset > 0)
			return true;
		return false;
	}
}
