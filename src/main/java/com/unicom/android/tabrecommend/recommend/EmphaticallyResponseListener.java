/*
 * Receives the Emphatically module's successful response. It logs the text, marks the request
 * helper idle and hides the loading view, then passes the text to the module's parser.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.log.Logger2;

class EmphaticallyResponseListener implements com.android.volley.Response.Listener {
	
	final EmphaticallyRecommendModule module;

	

	 EmphaticallyResponseListener(
			EmphaticallyRecommendModule module) {
		this.module = module;
	}

	public void handleResponse(String response) {

	    Logger2.info( "response=" + response);
	    module. loadingHelper.setRunning(false);
	    module. stateContainer.hideLoading();
	    EmphaticallyRecommendModule.deliverResponse(module, response);

	}

	@Override
	public void onResponse(Object arg0) {
		handleResponse((String) arg0);

	}
}
