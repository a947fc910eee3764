/*
 * Ignores a failed pressed-icon load; pressedIcon stays null, so no state drawable is built or
 * delivered.
 */
package com.unicom.android.actions;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PressedIconErrorListener implements Response.ErrorListener {
	final FlowIconManager owner;

	PressedIconErrorListener(FlowIconManager owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// do nothing
	}
}
