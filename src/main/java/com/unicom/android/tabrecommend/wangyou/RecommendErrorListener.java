/*
 * Volley error callback for a recommend page request: it clears the running flag, stops the
 * load-more footer and hides the loading state.
 */
package com.unicom.android.tabrecommend.wangyou;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendErrorListener implements Response.ErrorListener {
	final WangYouActivity activity;
	private final boolean isRefresh;
	RecommendErrorListener(WangYouActivity activity,boolean isRefresh){
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.requestManager.setRunning(false);
		activity.listView.stopLoadMore();
        activity.pageStateContainer.hideLoading();
        // Only a non-refresh request shows the error page; its retry click reloads through
        // RetryClickListener with loadData(false).
        if(!isRefresh){
        	activity.pageStateContainer.showError(new RetryClickListener(this));
        }
	}
}
