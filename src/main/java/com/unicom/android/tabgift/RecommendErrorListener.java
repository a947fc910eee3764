package com.unicom.android.tabgift;

import com.android.a.aa;
import com.android.a.u;

class RecommendErrorListener implements u
{
	final GiftListTab owner;
	
	RecommendErrorListener(GiftListTab owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(aa error) {
		error.getMessage();
		// Clears loading first, then shows the error view with a retry that reloads
		// recommendations only.
		owner.pageState.showContent();
		owner.recommendLoader.setRunning(false);
		owner.pageState.showError(new RecommendRetryListener(this));
	}
}
