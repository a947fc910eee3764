/*
 * Click handler for the list card's error view; through the error listener that created it, it
 * asks the same list card to load again.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {
    final ListErrorListener errorListener;

    ListRetryClickListener(ListErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        // error view clicked to reload data.
        errorListener.owner.loadData();
    }
}
