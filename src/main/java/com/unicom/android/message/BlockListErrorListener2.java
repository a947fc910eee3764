/*
 * Volley error callback for the block-list request: it clears the request's running flag on the
 * shared activity and changes no list data.
 */
package com.unicom.android.message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

 class BlockListErrorListener2 implements Response.ErrorListener{
	  
	   final MessageMainActivity activity;

	  BlockListErrorListener2(MessageMainActivity activity){
		this.activity = activity;
	  }

		@Override
		public void onErrorResponse(VolleyError error) {
			error.getMessage();
			activity.blockListRequest.setRunning(false);
		}
}
