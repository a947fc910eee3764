/*
 * Handles a failed strategy request by resetting the request helper, replacing the loading view
 * with a retry view and toasting the error message.
 */
package com.unicom.android.detailsstrategy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.ui.ToastHelper;

class StrategyErrorListener implements Response.ErrorListener {
final DetailsStrategyActivity activity;
    
    StrategyErrorListener(DetailsStrategyActivity mactivity){
       activity = mactivity;
    }
@Override
public void onErrorResponse(VolleyError error) {
    activity.requestHelper.setRunning(false);
    activity.pageStateContainer.hideLoading();
    // The retry listener keeps this listener and reaches the activity through it to resend.
    activity.pageStateContainer.showRetry(new StrategyRetryClickListener(this));
    ToastHelper.show(activity, error.getMessage());
}
}
