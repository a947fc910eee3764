/*
 * Retry click handler attached after a failed recommend load. It reaches the activity through the
 * stored error listener and calls requestRecommend.
 */
package com.unicom.android.search;

import android.view.View;

class RecommendRetryListener implements View.OnClickListener
{

    final RecommendErrorListener recommendError;

    RecommendRetryListener(RecommendErrorListener recommendError)
    {
        this.recommendError = recommendError;
    }

    @Override
    public void onClick(View v)
    {
        recommendError.activity.requestRecommend();
    }
}
