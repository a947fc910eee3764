/*
 * Handles a failed article request by resetting the request helper, replacing the loading view
 * with a retry view and toasting the error message.
 */
package com.unicom.android.detailsinformation;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.ui.ToastHelper;

class InformationErrorListener implements Response.ErrorListener {
final DetailsInformationActivity activity;
    
    InformationErrorListener(DetailsInformationActivity mactivity){
       activity = mactivity;
    }
@Override
public void onErrorResponse(VolleyError error) {
    activity.requestHelper.setRunning(false);
    activity.pageStateContainer.hideLoading();
    // The retry listener keeps this listener and reaches the activity through it to resend the
    // request.
    activity.pageStateContainer.showRetry(new InformationRetryClickListener(this));
    ToastHelper.show(activity, error.getMessage());
}
}
