/*
 * Receives the strategy reply, hides the loading view, resets the request helper, logs the body
 * and hands it to handleResponse.
 */
package com.unicom.android.detailsstrategy;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class StrategyResponseListener implements Response.Listener {
final DetailsStrategyActivity activity;
    
    StrategyResponseListener(DetailsStrategyActivity mactivity){
       activity = mactivity;
    }
public void onSuccess(String response) {
    activity.pageStateContainer.hideLoading();
    activity.requestHelper.setRunning(false);
    Logger2.info("informationdetails="+response);
    activity.handleResponse(response);
}
@Override
public void onResponse(Object response) {
	// The raw Listener passes an Object, so the request must deliver a String body or the cast
	// fails.
	onSuccess((String) response);
}
}
