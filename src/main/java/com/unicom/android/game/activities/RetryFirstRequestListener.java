/*
 * Retry button for a failed request with network up but no configuration; like
 * RetryAfterErrorListener, it reissues the request and shows loading.
 */
package com.unicom.android.game.activities;

import android.view.View;

class RetryFirstRequestListener implements View.OnClickListener {

    final ErrorResponseListener errorListener;

    RetryFirstRequestListener(ErrorResponseListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        errorListener.activity.requestInit();
        errorListener.activity.pageStateContainer.showLoading();
    }
}
