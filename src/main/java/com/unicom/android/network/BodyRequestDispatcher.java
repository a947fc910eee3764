package com.unicom.android.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.unicom.android.head.ApplicationTool;

import java.util.Map;

/**
 * POSTs a body to the app-store agent: path with names and values as its query, the caller's
 * headers. The agent's host names in the callers are reached on the API host of the settings.
 */
public class BodyRequestDispatcher {

	// True from sendRequest until the caller's listener clears it.
	private boolean started;

	public void setStarted(boolean started) {
		this.started = started;
	}

	public void sendRequest(Context context, String host, int port, String path,
			boolean isEncrypt, boolean isFromCache, final byte[] body, String[] names,
			String[] values, Response.Listener listener, final Map headers,
			Response.ErrorListener errorListener) {
		started = true;
		String[] urls = UrlBuilder.buildEncodedUrls(UrlBuilder.getHost(), UrlBuilder.getPort(), path,
				RequestUtils.buildNameValuePairs(names, values));
		StringRequest request = new StringRequest(Request.Method.POST, urls[0], listener,
				errorListener) {
			@Override
			public Map<String, String> getHeaders() {
				return headers;
			}

			@Override
			public byte[] getBody() {
				return body;
			}

			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}
		};
		ApplicationTool.getInstance().getRequestQueue().add(request);
	}
}
