/*
 * Retry tap handler that reruns loadData on the EmphaticallyRecommendedView reached through the
 * error listener that created it.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

/**
 * 重连事件监听类
 */
class RetryClickListener implements View.OnClickListener {

    final RecommendErrorListener errorHandler;

    RetryClickListener(RecommendErrorListener errorListener) {
        this.errorHandler = errorListener;
    }

    @Override
    public void onClick(View v) {
        errorHandler.owner.loadData();
    }

}
