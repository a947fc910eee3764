/*
 * Handles a failed server-list request by marking page.serverTimeRequest as not running; the page
 * is left as it was.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ItemsErrorListener implements Response.ErrorListener{
	final DetailSummaryFragment page;
	
	ItemsErrorListener(final DetailSummaryFragment page){
		this.page=page;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		page.serverTimeRequest.setRunning(false);
	}

}
