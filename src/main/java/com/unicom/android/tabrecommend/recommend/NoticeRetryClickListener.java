/*
 * Click handler for the notice card's error view; via the error listener that created it, it calls
 * loadData for whichever item the card now holds.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class NoticeRetryClickListener implements View.OnClickListener {
    final NoticeErrorListener errorListener;

    NoticeRetryClickListener(NoticeErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        // error view clicked to reload data.
        errorListener.owner.loadData();
    }
}
