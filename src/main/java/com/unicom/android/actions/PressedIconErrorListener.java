package com.unicom.android.actions;

import com.android.a.aa;
import com.android.a.u;

class PressedIconErrorListener implements u {
	final FlowIconManager owner;

	PressedIconErrorListener(FlowIconManager owner) {
		this.owner = owner;
	}

	/**
	 * A failed load leaves pressedIcon null, so buildStateDrawable returns null until init loads
	 * it again.
	 */
	@Override
	public void onErrorResponse(aa error) {
		// do nothing
	}
}
