/*
 * Starts Volley requests on the application's shared request queue, one per instance. Each start
 * method returns at once while running is set, and otherwise sets it, so setRunning(false) must be
 * called before the instance can start another request. The methods differ in how they build the
 * URL and headers, choosing among MapRequest, CustomMapRequest, CommonParamsRequest and
 * CommonParamsRequest2. startCachedRequest may first answer from the local cache table, then picks
 * listener wrappers that refresh the cache, forward results or drop errors.
 */
package com.unicom.android.network;

import android.content.Context;

import com.android.volley.Response;
import com.unicom.android.cache.CacheEntry;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;

import java.util.List;
import java.util.Map;

public class RequestStarter {

	private static final String TAG = RequestStarter.class.getSimpleName();

	private boolean running;

	public void startRequest(Context context, String url,
			boolean isEncrypt, boolean isFromCache, final Map params,
			Response.Listener listener, Response.ErrorListener errorListener) {
		if (running) {
			return;
		}
		running = true;

		Logger2.info(RequestStarter.class.getSimpleName(), "url=" + url);

		// The map given as params becomes the request headers through MapRequest.
		MapRequest request = new MapRequest(this, UrlBuilder.rewriteHost(url), listener,
				errorListener, params);

		ApplicationTool.getInstance().getRequestQueue().add(request);
	}

	public void startRequestWithParams(Context context, String url,
			boolean isEncrypt, boolean isFromCache, String[] names,
			String[] values, final Map params, Response.Listener listener, Response.ErrorListener errorListener) {
		if (running) {
			return;
		}
		running = true;

		// url is passed as the request id, so the target is the configured host and port with url
		// as the path and names and values as the encoded query; element 0 is that GET URL.
		String cacheKey[] = UrlBuilder.buildEncodedRequestUrls(url,
				RequestUtils.buildNameValuePairs(names, values));

		CustomMapRequest request = new CustomMapRequest(this, cacheKey[0], listener,
				errorListener, params);

		ApplicationTool.getInstance().getRequestQueue().add(request);
	}

	/**
	 * Here isFromCache comes before isEncrypt, the reverse of the other start methods.
	 */
	public void startCachedRequest(Context context, String url,
			boolean isFromCache, boolean isEncrypt, String[] names,
			String[] values, Response.Listener listener, Response.ErrorListener errorListener) {
		if (running) {
			return;
		}
		running = true;

		Logger2.info(RequestStarter.class.getSimpleName(),
				"startTaskForCache protocal=" + url);

		CacheEntry cache = null;
		boolean loadedCache = false;
		if (isFromCache) {
			// Looks up by the bare url argument, the same key the listeners save under, not by the
			// built request URL; only the first entry found is used.
			List cacheList = DatabaseHelper.getInstance(context)
					.getCacheDao().findByKey(url);
			if (cacheList != null && cacheList.size() > 0) {
				cache = (CacheEntry) cacheList.get(0);
			}

			if (cache != null) {
				Logger2.info(RequestStarter.class.getSimpleName(),
						"read cache cache=" + cache.toString());
				// An entry counts as fresh when it is at most 3,600,000 ms old. One saved 30
				// minutes ago gives 1,800,000 and is delivered at once, and one exactly an hour
				// old still counts.
				long nowTime = System.currentTimeMillis();
				// 缓存一小时后过期
				if ((nowTime - cache.alterTime) > 60 * 60 * 1000) {
					Logger2.info(RequestStarter.class.getSimpleName(), "过期");
				} else {
					Logger2.info(RequestStarter.class.getSimpleName(), "未过期");
					loadedCache = true;
					listener.onResponse(cache.content);
				}
			}
		}

		String cacheKey[] = UrlBuilder.buildEncodedRequestUrls(url,
				RequestUtils.buildNameValuePairs(names, values));

		// After a cached delivery the network reply only refreshes the cache; otherwise it is
		// cached and forwarded, so the listener gets one success response either way.
		Response.Listener responseListener = loadedCache ?
				new CacheWriteListener(this, isFromCache, context, url)
				: new CacheAndForwardListener(this, isFromCache, context, url, listener);

		// Once cached data has been delivered, network errors are dropped, so the caller sees no
		// failure after receiving data.
		Response.ErrorListener errorResponseListener = loadedCache ?
				new SilentErrorListener(this)
				: new ForwardErrorListener(this, errorListener);

		CommonParamsRequest request = new CommonParamsRequest(this, cacheKey[0],
				responseListener, errorResponseListener, context);

		ApplicationTool.getInstance().getRequestQueue().add(request);
	}

	public void setRunning(boolean working) {
		this.running = working;
	}

	public void startPostRequest(Context context, String url,
			boolean isEncrypt, boolean isFromCache, String[] names,
			String[] values, Response.Listener listener, Response.ErrorListener errorListener) {
		if (running) {
			return;
		}
		running = true;

		String cacheKey[] = UrlBuilder.buildEncodedRequestUrls(url,
				RequestUtils.buildNameValuePairs(names, values));

		// Builds the URL the same way as startRequestWithParams, but the headers come from
		// RequestUtils.buildHeaders instead of a caller map.
		CommonParamsRequest2 request = new CommonParamsRequest2(this, cacheKey[0], listener,
				errorListener, context);

		ApplicationTool.getInstance().getRequestQueue().add(request);
	}

}
