/*
 * Handles a failed comment-save request on the summary page by marking page.saveCommentRequest as
 * not running; no message is shown to the user.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {
	final DetailSummaryFragment page;
	
	CommentErrorListener(final DetailSummaryFragment page){
		this.page=page;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		page.saveCommentRequest.setRunning(false);
	}

}
