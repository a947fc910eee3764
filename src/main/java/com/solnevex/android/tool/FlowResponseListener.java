/*
 * Volley success handler for the order check. It clears the requester's running flag first, then
 * reports true only when the JSON body has result 0 and a "data" object.
 */
package com.solnevex.android.tool;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FlowResponseListener implements Response.Listener {
	final VPNTool tool;
	
	FlowResponseListener(VPNTool t){
		tool=t;
	}
	
	public void handleResponse(String content) {
		 tool.flowRequester.setRunning(false);
		try {
			
			Log.d("vpnresult",""+content);
			
			// optInt gives 0 when "result" is absent, so a body with only a "data" object still
			// counts as ordered; a non-JSON body lands in the catch and reports false.
			int result = new JSONObject(content).optInt("result");
			if (result == 0) {
				JSONObject data = new JSONObject(content).optJSONObject("data");
				if (null != data) {
					tool.stateCallback.onCheckResult(true);
				}
				else
				{
					tool.stateCallback.onCheckResult(false);
				}
			} else {
				tool.stateCallback.onCheckResult(false);
			}
		} catch (JSONException e) {
			
			
			tool.stateCallback.onCheckResult(false);
			e.printStackTrace();
		}
	    

	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
		
	}
}
