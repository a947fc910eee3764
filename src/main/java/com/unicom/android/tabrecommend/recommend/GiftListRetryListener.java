/*
 * Retry tap handler that sends the gift request again through the loader reached via the error
 * listener that created it.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class GiftListRetryListener implements android.view.View.OnClickListener {
    final GiftListErrorListener owner;

    GiftListRetryListener(GiftListErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.requestGifts();
    }
}
