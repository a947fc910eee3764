/*
 * Fires a click on the touched popup view for each touch event, returning false so the event is
 * still handled normally.
 */
package com.unicom.android.manager;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener2 implements View.OnTouchListener {

	final MyAppItemView myAppItemView;

	PopupTouchListener2(MyAppItemView myAppItemView) {
		this.myAppItemView = myAppItemView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.performClick();
		return false;
	}
}
