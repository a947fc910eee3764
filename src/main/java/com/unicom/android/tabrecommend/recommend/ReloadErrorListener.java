/*
 * When a request fails, clears the running flags of both requesters held by the
 * PackageListCallback's owner, hides that owner's loading state, and shows a retry whose tap calls
 * loadData again.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReloadErrorListener implements Response.ErrorListener {
	final PackageListCallback owner;
	ReloadErrorListener(PackageListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		owner.owner.requestHelper.setRunning(false);
		owner.owner.detailRequester.setRunning(false);
		owner.owner.pageState.hideLoading();
		owner.owner.pageState.showRetry(new ReloadClickListener(this));
	}
}
