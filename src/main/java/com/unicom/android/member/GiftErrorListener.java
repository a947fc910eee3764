/*
 * Handles a failed gift-list request by clearing the requester's running flag, showing the page
 * content again and installing a retry handler that reloads the list.
 */
package com.unicom.android.member;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/*
 * 请求错误
 */
class GiftErrorListener implements Response.ErrorListener {

	final MemberGift gift;

	GiftErrorListener(MemberGift gift) {
		this.gift = gift;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		gift.requester.setRunning(false);

		String errorMsg = error.getMessage();

		gift.stateContainer.showContent();
		gift.stateContainer.setRetryListener(new RetryClickListener(this));
	}
}
