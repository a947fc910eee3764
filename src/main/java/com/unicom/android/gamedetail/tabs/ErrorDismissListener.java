/*
 * Handles a failed like-game request by marking page.likeGameRequest as not running; nothing else
 * is done or shown.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorDismissListener implements Response.ErrorListener {
	final DetailSummaryFragment page;
	
	ErrorDismissListener(final DetailSummaryFragment page){
		this.page=page;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		page.likeGameRequest.setRunning(false);
	}

}
