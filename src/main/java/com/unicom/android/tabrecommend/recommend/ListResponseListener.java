/*
 * Handles a successful list-card response by logging the body, clearing the running flag and
 * hiding loading, then passing the body to parseResponse to rebuild the grid.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class ListResponseListener implements Response.Listener<String> {
    final RecommendListView owner;

    ListResponseListener(RecommendListView owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        Logger2.info("response=" + response);
        owner.dataLoader.setRunning(false);
        owner.pageState.hideLoading();
        owner.parseResponse(response);

    }

}
