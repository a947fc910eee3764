/*
 * Retry click handler shown by RecommendErrorListener's error page; it reloads through the
 * activity with loadData(false).
 */
package com.unicom.android.tabrecommend.wangyou;

import android.view.View;

/**
 * 加载失败重试
 */
class RetryClickListener implements View.OnClickListener {
	final RecommendErrorListener listener;
	RetryClickListener(RecommendErrorListener listener){
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.activity.loadData(false);
	}
}
