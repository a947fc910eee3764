/*
 * Handles a failed gift-list request by marking page.giftRequest as not running; the gift area is
 * left unchanged.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecordErrorListener implements Response.ErrorListener {
	final DetailSummaryFragment page;
	
	RecordErrorListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		page.giftRequest.setRunning(false);
	}
}
