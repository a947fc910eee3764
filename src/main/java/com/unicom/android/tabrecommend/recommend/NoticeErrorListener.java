/*
 * Ends a failed notice-card request: clears the running flag, hides loading and puts up an error
 * view whose retry click runs the notice card's loadData again.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoticeErrorListener implements Response.ErrorListener {
    final RecommendNoticeView owner;

    NoticeErrorListener(RecommendNoticeView owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.dataLoader.setRunning(false);
        owner.pageState.hideLoading();
        owner.pageState.showError(new NoticeRetryClickListener(this));
    }
}
