/*
 * On a failed recommend request, marks the loader idle and shows an error view every time, with a
 * retry that runs loadRecommendGifts again.
 */
package com.unicom.android.tabgift;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendErrorListener implements Response.ErrorListener
{
	final GiftListTab owner;
	
	RecommendErrorListener(GiftListTab owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.getMessage();
		owner.pageState.showContent();
		owner.recommendLoader.setRunning(false);
		owner.pageState.showError(new RecommendRetryListener(this));
	}
}
