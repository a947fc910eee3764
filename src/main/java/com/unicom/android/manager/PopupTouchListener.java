/*
 * Acts as the update popup's touch interceptor, turning each touch event it gets into a click on
 * the touched view.
 */
package com.unicom.android.manager;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
	final UpdateItemView owner;

	PopupTouchListener(UpdateItemView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Runs for every touch event passed in, not just a finished tap; returning false leaves
		// the event unconsumed for the popup window.
		view.performClick();
		return false;
	}
}
