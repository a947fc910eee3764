/*
 * Volley request that POSTs one log event and turns the plain-text reply into a LogResult. The
 * body is built once, at construction, in the form {"data":[event]}, and caching is off.
 */
package com.unicom.android.game.log;

import unnamed.LogEvent;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogRequest extends Request<LogResult> {
	
	private Listener mListener;
	private byte[] mPostBody;
	private LogEvent mEvent;

	public final static float PROTOCOL_BACKOFF_MULT = 2f;
	
	public final static int PROTOCOL_TIMEOUT_MS = 20*1000;
	
	public final static int PROTOCOL_MAX_RETRIES = 1;
	
	public LogRequest(String url, LogEvent postLogDto, Listener listener,
			ErrorListener errorListener) {
		super(url, errorListener);
		setShouldCache(false);
		// With a 20 s timeout, one retry and a multiplier of 2, DefaultRetryPolicy gives the retry
		// 20000 + 20000 × 2 = 60000 ms.
		setRetryPolicy(new DefaultRetryPolicy(PROTOCOL_TIMEOUT_MS, PROTOCOL_MAX_RETRIES, PROTOCOL_BACKOFF_MULT));
		mEvent = postLogDto;
		initPostBody(mEvent.eventData);
		mListener = listener;
	}

	@Override
	protected void deliverResponse(LogResult response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
	
	@Override
	public Map getHeaders() {
		Map headers = new HashMap();
		headers.put("String-Encoding", "NEC");
		headers.put("User-Agent", "uunetwork/0.1");
		headers.put("Accept-Encoding", "gzip");
		return headers;
	}
	
	@Override
	public byte[] getPostBody() {
		return mPostBody;
	}
	
	/**
	 * If data is not a valid JSON object, the parse error is ignored and the array stays empty, so
	 * the body becomes {"data":[]}.
	 */
	public void initPostBody(String data) {
		JSONObject object = new JSONObject();
		JSONArray array = new JSONArray();
		try {
			array.put(new JSONObject(data));
		} catch (JSONException e0) { 
		}
		try {
			object.put("data", array);
		} catch (JSONException e) {
		}
		mPostBody = object.toString().getBytes();
	}

	@Override
	protected Response<LogResult> parseNetworkResponse(NetworkResponse response) {
		Response<LogResult> result;
		try {
			String responseStr = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			VolleyLog.d("====>>[%s]:[%s]",mEvent.eventKey,responseStr);
			LogResult.Status status = LogResult.Status.FAILURE;
			try {
				// The reply text must match a Status constant name exactly, case included:
				// "SUCCESS" gives SUCCESS, while "success" or any other text falls back to
				// FAILURE, which is still delivered as a successful Volley response.
				status = LogResult.Status.valueOf(responseStr);
			} catch (Exception e) {
				status = LogResult.Status.FAILURE;
			}
			result = Response.success(new LogResult(status, mEvent),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Only an unknown charset becomes a Volley error, which sends the event to the error
			// listener instead.
			result = Response.error(new LogError(mEvent));
		} 
		return result;
	}
}
