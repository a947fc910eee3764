/*
 * Handles a failed article-list request by marking page.gameInfoRequest as not running; no message
 * is shown.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ListErrorListener implements Response.ErrorListener {
	final DetailSummaryFragment page;
	
	ListErrorListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		page.gameInfoRequest.setRunning(false);
	}
}
