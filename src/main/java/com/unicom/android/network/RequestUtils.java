package com.unicom.android.network;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.unicom.android.actions.PrefKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the parts of a request: the "jsondata" JSON text, the query pairs and the header maps
 * that the request classes return from getHeaders().
 */
public class RequestUtils {

	/**
	 * One JSON object with names[i] set to values[i]; a null value leaves its name out.
	 */
	public static String toJsonString(String[] names, Object[] values) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < names.length; i++) {
				json.put(names[i], values[i]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public static String toJsonIntString(String[] names, int[] values) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < names.length; i++) {
				json.put(names[i], values[i]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public static JSONArray toJsonArray(String[] values) {
		JSONArray array = new JSONArray();
		if (values != null) {
			for (String value : values) {
				array.put(value);
			}
		}
		return array;
	}

	/**
	 * Query pairs for UrlBuilder. Null names or values give an empty list, so the URL keeps its
	 * path and has no query.
	 */
	public static List buildNameValuePairs(String[] names, String[] values) {
		List pairs = new ArrayList();
		if (names != null && values != null) {
			for (int i = 0; i < names.length && i < values.length; i++) {
				pairs.add(new BasicNameValuePair(names[i], values[i]));
			}
		}
		return pairs;
	}

	public static Map buildParams(String[] names, String[] values) {
		Map params = new HashMap();
		for (int i = 0; i < names.length; i++) {
			params.put(names[i], values[i]);
		}
		return params;
	}

	/**
	 * The client's own identity: channel, version and the stored device ids.
	 */
	public static Map<String, String> buildBaseHeaders(Context context) {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("channel_id", String.valueOf(PrefKeys.channelId.get()));
		headers.put("version_code", String.valueOf(getVersionCode(context)));
		headers.put("imsi", String.valueOf(PrefKeys.imsi.get()));
		headers.put("uuid", String.valueOf(PrefKeys.uuid.get()));
		return headers;
	}

	/**
	 * Base headers plus the signed-in user, which the calls without parameters (getUserFlow.do,
	 * isGameVip.do, sign.do ...) rely on.
	 */
	public static Map<String, String> buildCommonHeaders(Context context) {
		Map<String, String> headers = buildBaseHeaders(context);
		headers.put("user_id", String.valueOf(PrefKeys.userId.get()));
		headers.put("access_token", String.valueOf(PrefKeys.accessToken.get()));
		return headers;
	}

	/**
	 * Common headers with the entries of extra added over them; extra may be null.
	 */
	public static Map<String, String> buildHeaders(Context context, Map extra) {
		Map<String, String> headers = buildCommonHeaders(context);
		if (extra != null) {
			headers.putAll(extra);
		}
		return headers;
	}

	private static int getVersionCode(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionCode;
		} catch (Exception e) {
			return 0;
		}
	}
}
