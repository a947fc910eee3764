/*
 * Volley GET string request that sends the map given at construction as its HTTP headers, not as a
 * body. RequestStarter.startRequestWithParams creates it.
 */
package com.unicom.android.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class CustomMapRequest extends StringRequest {

	final RequestStarter requestStarter;

	private final Map params;

	CustomMapRequest(final RequestStarter requestStarter, final String url,
			final Response.Listener listener, final Response.ErrorListener errorListener, final Map params) {
		super(url, listener, errorListener);
		this.requestStarter = requestStarter;
		this.params = params;
	}

	@Override
	public Map getHeaders() {
		return params;
	}
}
