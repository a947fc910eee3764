package com.unicom.android.detailsgift;

import com.android.a.aa;
import com.android.a.u;
import com.unicom.android.log.Logger2;

/**
 * Shows the error view with a retry action when the gift request fails.
 */
class GiftErrorListener implements u
{

    final DetailsGiftActivity activity;
    GiftErrorListener(DetailsGiftActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(aa error)
    {
        // Cleared so the retry can start a new request.
        activity.dataRequester.setRunning(false);
        activity.pageStateContainer.showContent();
        activity.pageStateContainer.showError(new RetryClickListener(this));
        Logger2.info("giftdetailsError=" + error.getMessage());
    }
}
