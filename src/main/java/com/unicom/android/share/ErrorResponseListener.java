/*
 * Receives image-load failures for ShareManager and drops them, so a failed load never leads to
 * the share dialog being shown.
 */
package com.unicom.android.share;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ErrorResponseListener implements ErrorListener {

	final ShareManager shareManager;

	ErrorResponseListener(ShareManager shareManager) {
		this.shareManager = shareManager;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// failures to load the image are ignored
	}
}
