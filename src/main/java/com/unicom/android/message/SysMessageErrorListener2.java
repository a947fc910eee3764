/*
 * Volley error callback for the system-message request; it clears the activity's sysListRequest
 * running flag so the request is no longer marked active.
 */
package com.unicom.android.message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

 class SysMessageErrorListener2 implements Response.ErrorListener{
	  
	   final MessageMainActivity activity;

	  SysMessageErrorListener2(MessageMainActivity activity){
		this.activity = activity;
	  }
	  
		  @Override
		  public void onErrorResponse(VolleyError error) {
			activity.sysListRequest.setRunning(false);
		}

}
