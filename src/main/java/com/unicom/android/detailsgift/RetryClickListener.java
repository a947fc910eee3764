/*
 * Retry handler on the error page that reissues the gift-details request through the activity held
 * by the error listener.
 */
package com.unicom.android.detailsgift;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
    final GiftErrorListener errorListener;

    RetryClickListener(GiftErrorListener errorListener)
    {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v)
    {
        errorListener.activity.initInternetData();
    }

}
