/*
 * Handles a failed impression request by marking page.impressRequest as not running, the same flag
 * that InfoResponseListener clears on success.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductErrorListener implements Response.ErrorListener {
	final DetailSummaryFragment page;
	
	ProductErrorListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		page.impressRequest.setRunning(false);
	}
}
