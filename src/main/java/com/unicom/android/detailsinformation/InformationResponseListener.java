/*
 * Receives the article reply, resets the request helper, hides the loading view, logs the body and
 * passes it on to handleResponse.
 */
package com.unicom.android.detailsinformation;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class InformationResponseListener implements Response.Listener {
final DetailsInformationActivity activity;
    
    InformationResponseListener(DetailsInformationActivity mactivity){
       activity = mactivity;
    }
public void onSuccess(String response) {
    activity.requestHelper.setRunning(false);
    activity.pageStateContainer.hideLoading();
    Logger2.info("informationdetails="+response);
    activity.handleResponse(response);
}
@Override
public void onResponse(Object response) {
	// The raw Listener passes an Object, so the request must deliver a String body or this cast
	// fails.
	onSuccess((String) response);
}
}
