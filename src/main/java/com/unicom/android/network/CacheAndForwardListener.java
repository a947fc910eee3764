/*
 * Volley success listener for requests that miss the cache. When caching is enabled it saves a
 * successful JSON response under the request URL in the local cache table, then always hands the
 * response to the caller's listener. RequestStarter uses it when no fresh cached copy was
 * delivered first.
 */
package com.unicom.android.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.log.Logger2;

import org.json.JSONObject;

class CacheAndForwardListener implements Response.Listener {

	final RequestStarter requestStarter;

	private final boolean isFromCache;
	private final Context context;
	private final String url;
	private final Response.Listener listener;

	CacheAndForwardListener(final RequestStarter requestStarter, final boolean isFromCache,
			final Context context, final String url, final Response.Listener listener) {
		this.requestStarter = requestStarter;
		this.isFromCache = isFromCache;
		this.context = context;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
		if (!TextUtils.isEmpty(response)) {
			if (isFromCache) {
				try {
					JSONObject result = new JSONObject(response);
					// optInt gives 0 when result is missing, so such bodies are saved too;
					// unparseable bodies and database errors are swallowed.
					if (result.optInt("result") == 0) {
						Logger2.info(RequestStarter.class.getSimpleName(),
								"insert cache cache=");
						DatabaseHelper
								.getInstance(context)
								.getCacheDao()
								.save(url, response);
					}
				} catch (Exception e) {
				}
			}
		}

		// Runs after the save attempt, including for empty responses and failed saves.
		listener.onResponse(response);
	}
}
