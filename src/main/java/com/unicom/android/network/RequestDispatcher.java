package com.unicom.android.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.unicom.android.head.ApplicationTool;

import java.util.Map;

/**
 * Sends one GET to the API host: path with names and values as its query, the common headers.
 * Unlike RequestStarter it keeps no running flag, so every call is sent.
 */
public class RequestDispatcher {

	// True from sendRequest until the caller's listener clears it.
	private boolean started;

	public void setStarted(boolean started) {
		this.started = started;
	}

	public void sendRequest(final Context context, String path, boolean isEncrypt,
			boolean isFromCache, String[] names, String[] values,
			Response.Listener listener, Response.ErrorListener errorListener) {
		started = true;
		String[] urls = UrlBuilder.buildEncodedRequestUrls(path,
				RequestUtils.buildNameValuePairs(names, values));
		StringRequest request = new StringRequest(urls[0], listener, errorListener) {
			@Override
			public Map<String, String> getHeaders() {
				return RequestUtils.buildHeaders(context, null);
			}
		};
		ApplicationTool.getInstance().getRequestQueue().add(request);
	}
}
