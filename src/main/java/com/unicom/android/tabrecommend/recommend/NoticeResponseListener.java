/*
 * Handles a notice-card response only if the card still shows the item the request was made for;
 * otherwise it drops the body and loads for the newly bound item.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class NoticeResponseListener implements Response.Listener<String> {
    final RecommendNoticeView owner;
    final RecommendItem2 item;

    NoticeResponseListener(RecommendNoticeView owner) {
        this.owner = owner;
        // Captured when loadData builds this listener, so it names the item that request was made
        // for.
        this.item = owner.item;
    }

    @Override
    public void onResponse(String response) {
        Logger2.info("response=" + response);
        owner.dataLoader.setRunning(false);
        // Rebound to another item while this ran, the view had that item's request refused.
        if (this.item != owner.item) {
            owner.loadData();
            return;
        }
        owner.pageState.hideLoading();
        owner.parseResponse(response);
    }
}
