/*
 * Stores the loaded pressed icon on FlowIconManager. If the normal icon is already present and a
 * callback is registered, it delivers the built state drawable, so whichever load finishes second
 * triggers delivery.
 */
package com.unicom.android.actions;

import android.graphics.Bitmap;

import com.android.volley.Response;

class PressedIconLoadListener implements Response.Listener {
	final FlowIconManager owner;

	PressedIconLoadListener(FlowIconManager owner) {
		this.owner = owner;
	}

	public void onResponse(Bitmap bitmap) {
		owner.pressedIcon = bitmap;
		if (owner.normalIcon != null && owner.callback != null) {
			owner.callback.onStateDrawableReady(owner.buildStateDrawable());
		}
	}

	@Override
	public void onResponse(Object response) {
		onResponse((Bitmap) response);
	}
}
