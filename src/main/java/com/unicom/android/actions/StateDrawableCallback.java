/*
 * Receives the flow button drawable once both icons have loaded; it may be null after an
 * out-of-memory failure.
 */
package com.unicom.android.actions;

import android.graphics.drawable.StateListDrawable;

public interface StateDrawableCallback {
	void onStateDrawableReady(StateListDrawable d);
}
