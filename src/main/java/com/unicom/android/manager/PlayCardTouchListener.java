/*
 * Touch listener that consumes nothing: it returns false, so touches keep reaching the card view.
 */
package com.unicom.android.manager;

import android.view.MotionEvent;
import android.view.View;

class PlayCardTouchListener implements View.OnTouchListener{
	
	final PlayCardViewMyApps owner;
	
	PlayCardTouchListener(PlayCardViewMyApps owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
