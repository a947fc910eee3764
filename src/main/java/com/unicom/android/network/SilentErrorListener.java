/*
 * Error listener that discards every Volley error; it is used once cached content has already
 * reached the caller.
 */
package com.unicom.android.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {

	final RequestStarter requestStarter;

	SilentErrorListener(final RequestStarter requestStarter) {
		this.requestStarter = requestStarter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
