/*
 * Volley error callback for the report request, which the activity tracks as forbidUserRequest; it
 * clears that request's running flag and shows nothing to the user.
 */
package com.unicom.android.message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

 class ReportErrorListener implements Response.ErrorListener{
	 final MessageMainActivity activity;
	  

	  ReportErrorListener(MessageMainActivity activity){
		this.activity = activity;
	  }
	  
	  @Override
	  public void onErrorResponse(VolleyError error) {
			error.getMessage();
			activity.forbidUserRequest.setRunning(false);
			
		}
}
