/*
 * Volley POST request that wraps one event's data in a {"data":[...]} body. It reads the server's
 * plain-text reply as an UploadStatus and hands a LogResult to the response listener. Network
 * errors go to the error listener instead, and so does an undecodable charset, through
 * Response.error.
 */
package com.unicom.android.upload;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.android.log.Logger2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUploadRequest extends Request {

	private byte[] body;

	private LogEvent event;

	private Response.Listener listener;

	public LogUploadRequest(String url, LogEvent event, Response.Listener listener, ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		setShouldCache(false);
		// Sets a 20000 ms timeout and one retry; with a backoff multiplier of 2.0 the retry waits
		// up to 60000 ms.
		setRetryPolicy(new DefaultRetryPolicy(20000, 1, 2.0F));
		this.event = event;
		// The body is built once here and reused by every attempt, including the retry.
		buildBody(this.event.getEventData());
		this.listener = listener;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			Logger2.debug("====>>[%s]:[%s]", event.getEventKey(), jsonString);
			
			UploadStatus status;
			try {
				// The reply must equal an enum name exactly, such as SUCCESS. Any other text,
				// including surrounding whitespace, throws and counts as FAILURE.
				status = UploadStatus.valueOf(jsonString);
			} catch (Exception e) {
				status = UploadStatus.FAILURE;
			}
			return Response.success(new LogResult(status, event), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new EventRequest(event));
		}
	}

	@Override
	public Map getHeaders() {
		HashMap params = new HashMap();
		params.put("String-Encoding", "NEC");
		params.put("User-Agent", "uunetwork/0.1");
		params.put("Accept-Encoding", "gzip");
		return params;
	}

	@SuppressWarnings("unchecked")
	protected void deliverResult(LogResult response) {
		if (listener != null) {
			listener.onResponse(response);
		}
	}

	/**
	 * The cast holds because parseNetworkResponse only ever wraps a LogResult.
	 */
	@Override
	protected void deliverResponse(Object response) {
		deliverResult((LogResult) response);
	}

	/**
	 * For eventData {"a":1} the body is {"data":[{"a":1}]}. Text that is not a JSON object leaves
	 * the array empty, giving {"data":[]}.
	 */
	public void buildBody(String jsonData) {
		JSONObject param = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			JSONObject jo = new JSONObject(jsonData);
			ja.put(jo);
		} catch (JSONException e1) {
		}

		try {
			param.put("data", ja);
		} catch (JSONException e) {
		}
		body = param.toString().getBytes();
	}

	@Override
	public byte[] getBody() {
		return this.body;
	}

}
