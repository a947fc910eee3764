package com.unicom.android.tabrecommend.recommend;

class EmphaticallyErrorListener implements com.android.a.u {
	
	final EmphaticallyRecommendModule module;

	

	 EmphaticallyErrorListener(
			EmphaticallyRecommendModule module) {
		this.module = module;
	}

	@Override
	public void onErrorResponse(com.android.a.aa error) {
		module.loadingHelper.setRunning(false);
		module.stateContainer.hideLoading();
		// Retry calls loadData, which shows loading again and issues a new request.
		module.stateContainer.showError(new EmphaticallyRetryClickListener(this));
	}
;
}
