/*
 * Volley error callback for the gift-details request. It marks the requester idle, switches the
 * page to its error state with a retry that reissues the request, and logs the error message.
 */
package com.unicom.android.detailsgift;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.log.Logger2;

class GiftErrorListener implements Response.ErrorListener
{

    final DetailsGiftActivity activity;
    GiftErrorListener(DetailsGiftActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.dataRequester.setRunning(false);
        activity.pageStateContainer.showContent();
        activity.pageStateContainer.showError(new RetryClickListener(this));
        Logger2.info("giftdetailsError=" + error.getMessage());
    }
}
