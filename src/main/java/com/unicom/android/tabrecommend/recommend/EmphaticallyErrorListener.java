/*
 * Handles a failed Emphatically module request by marking the request helper idle, hiding loading
 * and showing an error view whose retry click calls loadData again.
 */
package com.unicom.android.tabrecommend.recommend;

class EmphaticallyErrorListener implements com.android.volley.Response.ErrorListener {
	
	final EmphaticallyRecommendModule module;

	

	 EmphaticallyErrorListener(
			EmphaticallyRecommendModule module) {
		this.module = module;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		module.loadingHelper.setRunning(false);
		module.stateContainer.hideLoading();
		module.stateContainer.showError(new EmphaticallyRetryClickListener(this));
	}
;
}
