package com.unicom.android.actions;

import com.android.a.aa;
import com.android.a.u;

class NormalIconErrorListener implements u {
	final FlowIconManager owner;

	NormalIconErrorListener(FlowIconManager owner) {
		this.owner = owner;
	}

	/**
	 * A failed load leaves normalIcon null, so buildStateDrawable returns null until init loads it
	 * again.
	 */
	@Override
	public void onErrorResponse(aa error) {
		// do nothing
	}
}
