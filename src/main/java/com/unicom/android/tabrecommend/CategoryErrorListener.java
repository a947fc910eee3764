/*
 * Handles a failed category request: it marks the request idle, hides the loading view and shows a
 * retry control whose click reloads the category list.
 */
package com.unicom.android.tabrecommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {
	
	final CategoryTab categoryTab;
	
	CategoryErrorListener(CategoryTab categoryTab) {
		this.categoryTab = categoryTab;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		this.categoryTab.httpRequest.setRunning(false);
		this.categoryTab.pageState.hideLoading();
        this.categoryTab.pageState.showRetry(new RetryClickListener(this));
        
    }
}
