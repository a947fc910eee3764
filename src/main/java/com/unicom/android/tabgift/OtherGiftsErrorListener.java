/*
 * Handles a failed other-gifts request. It shows the content and marks the loader idle. On the
 * first failure since loadCount was last reset, it also shows an error view whose retry repeats
 * the same page.
 */
package com.unicom.android.tabgift;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OtherGiftsErrorListener implements Response.ErrorListener
{
	final GiftListTab owner;

	OtherGiftsErrorListener(GiftListTab owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	    owner.pageState.showContent();
		error.getMessage();
		owner.otherLoader.setRunning(false);
		// Once loadCount is nonzero, later failures leave only the content view.
		if (owner.loadCount == 0) {
			owner.loadCount++;
			owner.pageState.showError(new OtherGiftsRetryListener(this));
		}
	}
}
