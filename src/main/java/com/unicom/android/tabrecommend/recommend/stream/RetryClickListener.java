/*
 * Starts a new first-page load of the stream screen when the error view's retry is tapped. It
 * reaches the screen through the error listener that created it.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PageErrorListener owner;

    RetryClickListener(PageErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.loadData(false);
    }

}
