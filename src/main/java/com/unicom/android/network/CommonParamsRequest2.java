/*
 * Volley string request whose headers come from RequestUtils.buildHeaders with the stored Context.
 * The three-argument StringRequest constructor makes it a GET, and RequestStarter.startPostRequest
 * creates it.
 */
package com.unicom.android.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class CommonParamsRequest2 extends StringRequest {

	final RequestStarter requestStarter;

	private final Context context;

	CommonParamsRequest2(final RequestStarter requestStarter, final String url,
			final Response.Listener listener, final Response.ErrorListener errorListener, final Context context) {
		super(url, listener, errorListener);
		this.requestStarter = requestStarter;
		this.context = context;
	}

	@Override
	public Map getHeaders() {
		return RequestUtils.buildHeaders(context, null);
	}
}
