/*
 * Volley error callback for the user-block request: it clears the running flag of the activity's
 * blockUserRequest2 and makes no other state change.
 */
package com.unicom.android.message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

 class BlockUserErrorListener implements Response.ErrorListener{
	 final MessageMainActivity activity;
	   

	  BlockUserErrorListener(MessageMainActivity activity){
		this.activity = activity;
	  }
	  
	  @Override
	  public void onErrorResponse(VolleyError error){
		error.getMessage();
		activity.blockUserRequest2.setRunning(false);
	}
}
