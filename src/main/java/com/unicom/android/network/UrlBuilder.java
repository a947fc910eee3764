/*
 * Builds server URLs from values read from PrefKeys. getHost, getPort and getImageHost pick a base
 * by baseServerIndex: 0 and 1 select two configurations, and any other value uses the non-test
 * defaults, with member-only overrides. rewriteHost swaps known host prefixes for member hosts.
 * The build methods assemble either an unencoded name=value query or an encoded GET URI from a
 * request id and a list of NameValuePairs. Every call reads the preferences again, except
 * SERVER_URI.
 */
package com.unicom.android.network;

import android.net.Uri;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.Logger2;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UrlBuilder {

	/**
	 * The app-store agent on the API host of the settings, read when this class is first used. It
	 * ends with "?" so a query can be appended directly.
	 */
	public static final Uri SERVER_URI = Uri
			.parse("http://" + getHost() + ":" + getPort() + "/appstore_agent/unistore/servicedata.do?");

	public static String getHost() {

		// The casts assume the preferences hold an Integer here and a Boolean and Strings below.
		int serverIndex = (Integer) PrefKeys.baseServerIndex.get();
		Logger2.info("RequestManager", "UnicomPreferences.is_member.get()="
				+ PrefKeys.isMember.get());
		Logger2.info("RequestManager",
				"UnicomPreferences.wogamefree_url.get()="
						+ (String) PrefKeys.wogameFreeUrl.get());
		String url = "";
		switch (serverIndex) {
		case 0:
			// The member override applies only when wogameFreeUrl is non-empty. For example, index
			// 0 with a member and an empty free URL still gives baseUrl.
			if ((Boolean) PrefKeys.isMember.get()
					&& !TextUtils
							.isEmpty((String) PrefKeys.wogameFreeUrl
									.get())) {
				url = (String) PrefKeys.wogameFreeUrl.get();
			} else {
				url = (String) PrefKeys.baseUrl.get();
			}
			break;
		case 1:
			if ((Boolean) PrefKeys.isMember.get()
					&& !TextUtils
							.isEmpty((String) PrefKeys.wogameFreeUrl
									.get())) {
				url = (String) PrefKeys.wogameFreeUrl.get();
			} else {
				url = (String) PrefKeys.baseUrlTest.get();
			}
			break;
		// Any other index ignores membership.
		default:
			url = (String) PrefKeys.baseUrl.get();
			break;
		}
		return url;
	}

	/**
	 * Null or empty input gives an empty string, and non-members get the URL back unchanged. Only
	 * URLs that begin with the bare prefix, with no scheme, are rewritten, and String.replace
	 * swaps every occurrence of the prefix text, not just the leading one.
	 */
	public static String rewriteHost(String url) {
		if (!TextUtils.isEmpty(url)) {
			if ((Boolean) PrefKeys.isMember.get()) {
				if (url.startsWith("cdn.example")) {
					String str = (String) PrefKeys.wgFilesFreeUrl
							.get();
					if (!TextUtils.isEmpty(str)) {
						url = url.replace("cdn.example", str);
					}
				} else if (url.startsWith("api.example")) {
					// Reached only when the first prefix does not match; an empty imageFreeUrl
					// leaves the URL as it is.
					String str = (String) PrefKeys.imageFreeUrl
							.get();
					if (!TextUtils.isEmpty(str)) {
						url = url.replace("api.example", str);
					}
				}
			}
			return url;
		}
		return "";
	}

	public static String[] buildRawUrls(final String host, final int port,
			final String requestId, List listData) {

		List paramsPair = new ArrayList();
		if (listData != null && listData.size() > 0) {
			paramsPair.add(new BasicNameValuePair("do", requestId));
			paramsPair.addAll(listData);
		}
		String[] urls = new String[2];
		StringBuffer buffer = new StringBuffer();
		int size = paramsPair.size();
		for (int i = 0; i < size; i++) {
			if (i != 0) {
				buffer.append("&");
			}
			buffer.append(String.valueOf(((NameValuePair) paramsPair.get(i))
					.getName())
					+ "="
					+ ((NameValuePair) paramsPair.get(i)).getValue());
		}

		urls[0] = "http://" + host + ":" + port + "/" + requestId;
		urls[1] = buffer.toString();
		Logger2.info("RequestManager", "url[0]=" + urls[0]);
		Logger2.info("RequestManager", "url[1]=" + urls[1]);
		return urls;
	}

	public static String[] buildRequestUrls(final String requestId,
			List listData) {

		// Reads the current host and port settings on every call.
		return buildRawUrls(getHost(), getPort(), requestId, listData);
	}

	/**
	 * Like getHost, the member branch applies only when wogamefree_url is set, so the port matches
	 * the host that getHost returns.
	 */
	public static int getPort() {
		// Mirrors getHost case by case. For example, index 1 for a non-member gives basePortTest,
		// and any index outside 0 and 1 gives basePort.
		int serverIndex = (Integer) PrefKeys.baseServerIndex.get();
		int port;
		switch (serverIndex) {
		case 0:
			if ((Boolean) PrefKeys.isMember.get()
					&& !TextUtils.isEmpty((String) PrefKeys.wogameFreeUrl.get())) {
				port = ((Integer) PrefKeys.wogameFreeUrlPort
						.get()).intValue();
			} else {
				port = ((Integer) PrefKeys.basePort.get())
						.intValue();
			}
			break;
		case 1:
			if ((Boolean) PrefKeys.isMember.get()
					&& !TextUtils.isEmpty((String) PrefKeys.wogameFreeUrl.get())) {
				port = ((Integer) PrefKeys.wogameFreeUrlPort
						.get()).intValue();
			} else {
				port = ((Integer) PrefKeys.basePortTest.get())
						.intValue();
			}
			break;
		default:
			port = ((Integer) PrefKeys.basePort.get()).intValue();
			break;
		}
		return port;
	}

	/**
	 * Joins authBaseUrl and requestId with no separator and returns the result as a one-element
	 * array.
	 */
	public static String[] buildPrefixed(String requestId) {
		String[] urls = new String[1];
		String firstPart = (String) PrefKeys.authBaseUrl.get();
		String urlStr = firstPart + requestId;
		urls[0] = urlStr;
		return urls;
	}

	/**
	 * Returns the GET URL and the raw query, or null if building the URI throws.
	 */
	public static String[] buildEncodedUrls(final String host, final int port,
			final String requestId, List listData) {
		// With no list or no request id, both entries are the scheme, host and port URI with no
		// path or query.
		if (listData == null || TextUtils.isEmpty(requestId)) {
			try {
				final URI getUri = URIUtils.createURI("http", host, port, null,
						null, null);
				final String getUrl = getUri.toString();
				final String[] urls = new String[2];
				urls[0] = getUrl;
				urls[1] = getUrl;
				Logger2.info("RequestManager", "url[0]=" + urls[0]);
				Logger2.info("RequestManager", "url[1]=" + urls[1]);
				return urls;
			} catch (Exception e) {
				return null;
			}
		}

		try {
			URI getUri = null;
			final List listPairs = new ArrayList();
			listPairs.add(new BasicNameValuePair("do", requestId));

			final String[] urls = new String[2];
			// listPairs carries the do pair plus listData for the raw query, while the GET query
			// below is encoded from listData alone.
			listPairs.addAll(listData);
			// An empty list gives a GET URL with no query, while urls[1] is still "do=" followed
			// by the request id.
			if (listData.size() > 0) {
				getUri = URIUtils.createURI("http", host, port, requestId,
						URLEncodedUtils.format(listData, "UTF-8"), null);
			} else {
				getUri = URIUtils.createURI("http", host, port, requestId, null,
						null);
			}
			// Unencoded join: requestId "x" with [k=a b] gives "do=x&k=a b", whereas
			// URLEncodedUtils writes the value as a+b in the GET URL.
			final StringBuffer buffer = new StringBuffer();
			final int size = listPairs.size();
			for (int i = 0; i < size; i++) {
				if (i != 0) {
					buffer.append("&");
				}
				buffer.append(String.valueOf(((NameValuePair) listPairs.get(i))
						.getName())
						+ "="
						+ ((NameValuePair) listPairs.get(i)).getValue());

			}

			final String getUrl = getUri.toString();
			final String postUrl = buffer.toString();
			urls[0] = getUrl;
			urls[1] = postUrl;
			Logger2.info("RequestManager", "url[0]=" + urls[0]);
			Logger2.info("RequestManager", "url[1]=" + urls[1]);
			return urls;
		} catch (Exception e) {
			return null;
		}
	}

	public static String[] buildEncodedRequestUrls(final String requestId,
			List listData) {
		// RequestStarter uses element 0 of the result as the request URL.
		return buildEncodedUrls(getHost(), getPort(), requestId, listData);
	}

	/**
	 * Does not depend on membership. Indexes 0 and 1 prefer flowPlatUrl and fall back to
	 * trafficUrl or trafficUrlTest when it is empty; other indexes use trafficUrl directly.
	 */
	public static String getImageHost() {
		int serverIndex = (Integer) PrefKeys.baseServerIndex.get();
		String url = "";
		switch (serverIndex) {
		case 0:
			url = (String) PrefKeys.flowPlatUrl.get();
			if (TextUtils.isEmpty(url)) {
				url = (String) PrefKeys.trafficUrl.get();
			}
			break;
		case 1:
			url = (String) PrefKeys.flowPlatUrl.get();
			if (TextUtils.isEmpty(url)) {
				url = (String) PrefKeys.trafficUrlTest.get();
			}
			break;
		default:
			url = (String) PrefKeys.trafficUrl.get();
			break;
		}
		return url;
	}
}
