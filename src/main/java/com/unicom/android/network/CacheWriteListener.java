/*
 * Volley success listener that only stores a successful JSON response in the local cache under the
 * request URL and forwards nothing. RequestStarter uses it after a fresh cached copy has already
 * reached the caller.
 */
package com.unicom.android.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.log.Logger2;

import org.json.JSONObject;

class CacheWriteListener implements Response.Listener {

	final RequestStarter requestStarter;

	private final boolean isFromCache;
	private final Context context;
	private final String url;

	CacheWriteListener(final RequestStarter requestStarter, final boolean isFromCache,
			final Context context, final String url) {
		this.requestStarter = requestStarter;
		this.isFromCache = isFromCache;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onResponse(Object response) {
		cacheResponse((String) response);
	}

	public void cacheResponse(String response) {
		if (!TextUtils.isEmpty(response)) {
			if (isFromCache) {
				try {
					JSONObject result = new JSONObject(response);
					// A missing result field reads as 0 and is saved. Parse and database
					// exceptions are dropped, so this background refresh reports nothing.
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
	}
}
