package com.unicom.android.manager.appdata;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateErrorListener implements Response.ErrorListener {
	final AppUpdateData owner;

	UpdateErrorListener(AppUpdateData appUpdateData) {
		owner = appUpdateData;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// An error finishes the run with the answers so far, as a bad answer does.
		owner.loader.setStarted(false);
		error.getMessage();
		owner.finishProcessing();
	}
}
