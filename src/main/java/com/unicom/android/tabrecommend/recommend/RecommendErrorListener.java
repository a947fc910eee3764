/*
 * Error listener for EmphaticallyRecommendedView. It marks the request idle, hides the loading
 * state and shows a retry prompt whose RetryClickListener calls loadData again.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 数据获取错误类
 */
class RecommendErrorListener implements Response.ErrorListener {
    final EmphaticallyRecommendedView owner;

    RecommendErrorListener(EmphaticallyRecommendedView owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        owner.requestManager.setRunning(false);
        owner.pageState.hideLoading();
        owner.pageState.showRetry(new RetryClickListener(this));
    }

}
