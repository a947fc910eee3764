/*
 * Volley GET string request that sends its constructor map as HTTP headers.
 * RequestStarter.startRequest creates it with a host-rewritten URL.
 */
package com.unicom.android.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class MapRequest extends StringRequest {

	final RequestStarter requestStarter;

	private final Map params;

	MapRequest(final RequestStarter requestStarter, final String url,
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
