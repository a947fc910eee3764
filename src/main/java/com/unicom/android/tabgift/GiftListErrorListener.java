/*
 * Handles a failed gift-list request only by setting the owner's requestLoader running flag back
 * to false; nothing is shown.
 */
package com.unicom.android.tabgift;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GiftListErrorListener implements Response.ErrorListener {

	final MyGiftTab owner;

	GiftListErrorListener(MyGiftTab owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.getMessage();
		owner.requestLoader.setRunning(false);
	}

}
