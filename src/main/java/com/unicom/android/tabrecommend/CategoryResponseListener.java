/*
 * Receives a successful category response. It marks the request idle, hides the loading view, logs
 * the body and passes it to the tab for parsing.
 */
package com.unicom.android.tabrecommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class CategoryResponseListener implements Response.Listener {
	
	final CategoryTab categoryTab;
	
	CategoryResponseListener(CategoryTab categoryTab) {
		this.categoryTab = categoryTab;
	}
	
	public void handleResponse(String response) {
		this.categoryTab.httpRequest.setRunning(false);
		this.categoryTab.pageState.hideLoading();
        Logger2.info("responseWeekHot=" + response);
        this.categoryTab.handleCategoryResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        this.handleResponse((String) response);
    }
}
