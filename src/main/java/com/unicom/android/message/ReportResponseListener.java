/*
 * Volley success callback for the report request. It clears the activity's forbidUserRequest
 * running flag and parses the reply. When "result" is 0, it shows a short toast telling the user
 * the report awaits review.
 */
package com.unicom.android.message;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

 class ReportResponseListener implements Response.Listener{
	  

	final MessageMainActivity activity;
	  
    ReportResponseListener(MessageMainActivity activity){
		this.activity = activity;
	  }
	  
		public void handleReportResponse(String response){
			JSONObject  jsonObject = null;
			activity.forbidUserRequest.setRunning(false);
			try {
				jsonObject = new JSONObject(response);
				if(jsonObject.optInt("result") == 0)
				{
					Toast.makeText(activity, "你已举报,请等待管理员审核哦", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
		
	@Override
	public void onResponse(Object response) {
		handleReportResponse((String) response);
		
	}
}
