/*
 * Stores the loaded normal icon on FlowIconManager. If the pressed icon is already present and a
 * callback is registered, it delivers the built state drawable, so whichever load finishes second
 * triggers delivery.
 */
package com.unicom.android.actions;

import android.graphics.Bitmap;

import com.android.volley.Response;

class NormalIconLoadListener implements Response.Listener {
	final FlowIconManager owner;

	NormalIconLoadListener(FlowIconManager owner) {
		this.owner = owner;
	}

	public void onResponse(Bitmap bitmap) {
		owner.normalIcon = bitmap;
		
		if (owner.pressedIcon != null && owner.callback != null) {
			owner.callback.onStateDrawableReady(owner.buildStateDrawable());
		}
	}

	@Override
	public void onResponse(Object response) {
		onResponse((Bitmap) response);
	}
}
