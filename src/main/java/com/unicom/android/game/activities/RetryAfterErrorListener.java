/*
 * Retry button for a failed request with network up and configuration present; it reissues the
 * initialize request and shows loading again.
 */
package com.unicom.android.game.activities;

import android.view.View;

class RetryAfterErrorListener implements View.OnClickListener {

    final ErrorResponseListener errorListener;

    RetryAfterErrorListener(ErrorResponseListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        errorListener.activity.requestInit();
        errorListener.activity.pageStateContainer.showLoading();
    }
}
