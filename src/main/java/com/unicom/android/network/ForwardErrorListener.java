/*
 * Error listener that passes each Volley error unchanged to the caller's listener. RequestStarter
 * uses it when no cached response was delivered first.
 */
package com.unicom.android.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForwardErrorListener implements Response.ErrorListener {

	final RequestStarter requestStarter;

	private final Response.ErrorListener errorListener;

	ForwardErrorListener(final RequestStarter requestStarter, final Response.ErrorListener errorListener) {
		this.requestStarter = requestStarter;
		this.errorListener = errorListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		errorListener.onErrorResponse(error);
	}
}
