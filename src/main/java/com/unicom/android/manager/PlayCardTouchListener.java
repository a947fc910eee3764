package com.unicom.android.manager;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false so the touch is not consumed and normal click handling still runs.
 */
class PlayCardTouchListener implements View.OnTouchListener{
	
	final PlayCardViewMyApps owner;
	
	PlayCardTouchListener(PlayCardViewMyApps owner2) {
		owner = owner2;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
