/*
 * Volley failure handler for the VPN order check: it reports false to the tool's stateCallback,
 * then clears the requester's running flag.
 */
package com.solnevex.android.tool;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FlowErrorListener implements Response.ErrorListener{

	final VPNTool tool;
	
	FlowErrorListener(VPNTool t){
		
		tool=t;
	}
	@Override
	public void onErrorResponse(VolleyError e) {
		e.getMessage();
		
		tool.stateCallback.onCheckResult(false);
		 tool.flowRequester.setRunning(false);
		 
	
	}

}
