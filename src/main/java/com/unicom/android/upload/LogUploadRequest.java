package com.unicom.android.upload;

import com.unicom.android.net.analytics.BodyRequest;
import com.unicom.android.net.analytics.ErrorListener;
import com.unicom.android.net.analytics.NetworkResponse2;
import com.unicom.android.net.analytics.ResponseListener;
import com.unicom.android.net.analytics.Response2;
import com.unicom.android.net.analytics.RetryPolicy;
import com.unicom.android.bytepool.HttpHeaderParser2;
import com.unicom.android.log.Logger2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUploadRequest extends BodyRequest {

	private byte[] body;

	private LogEvent event;

	private ResponseListener listener;

	public LogUploadRequest(String url, LogEvent event, ResponseListener listener, ErrorListener errorListener) {
		super(url, errorListener);
		setShouldCache(false);
		setRetryPolicy(new RetryPolicy(20000, 1, 2.0F));
		this.event = event;
		buildBody(this.event.getEventData());
		this.listener = listener;
	}

	@Override
	protected Response2 parseResponse(NetworkResponse2 response) {
		try {
			// The body must be exactly "SUCCESS" or "FAILURE", since valueOf is case-sensitive and
			// does not trim. Any other text counts as FAILURE.
			String jsonString = new String(response.data, HttpHeaderParser2.parseCharset(response.headers));
			Logger2.debug("====>>[%s]:[%s]", event.getEventKey(), jsonString);
			
			UploadStatus status;
			try {
				status = UploadStatus.valueOf(jsonString);
			} catch (Exception e) {
				status = UploadStatus.FAILURE;
			}
			return Response2.success(new LogResult(status, event), HttpHeaderParser2.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Only an unknown charset ends up here, and it is reported as an error rather than a
			// result.
			return Response2.error(new EventRequest(event));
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
			listener.onResult(response);
		}
	}

	/**
	 * The cast holds because parseResponse only ever wraps a LogResult.
	 */
	@Override
	protected void deliverResponse(Object response) {
		deliverResult((LogResult) response);
	}

	/**
	 * Wraps the event data as {"data":[{...}]}. If the data is not a JSON object, the array stays
	 * empty and {"data":[]} is still sent.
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
		// The platform default charset is used here.
		body = param.toString().getBytes();
	}

	@Override
	public byte[] getBody() {
		return this.body;
	}

}
