/*
 * Ignores a failed normal-icon load; normalIcon stays null, so no state drawable is built or
 * delivered.
 */
package com.unicom.android.actions;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NormalIconErrorListener implements Response.ErrorListener {
	final FlowIconManager owner;

	NormalIconErrorListener(FlowIconManager owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// do nothing
	}
}
