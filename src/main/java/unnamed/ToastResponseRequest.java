/*
 * Sends a request to a path under ApiClient.baseUrl and turns its JSON reply into a ToastResult,
 * with caching off.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToastResponseRequest extends ApiRequest2<ToastResult> {

	public ToastResponseRequest(Listener<ToastResult> listener, String url) {
		super(listener, null, url);
		setShouldCache(false);
	}

	@Override
	protected final Response<ToastResult> parseNetworkResponse(NetworkResponse response) {
		try {
			ToastResult toastResult = new ToastResult();
			// The charset comes from the Content-Type header, with Volley's default when none is
			// given; an unknown charset name ends as a ParseError.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			JSONObject object = new JSONObject(json);
			// A result of 0 sets success to true and any other number sets it to false; without
			// the key, success stays as the new ToastResult holds it.
			if (object.has("result")) {
				int result = object.getInt("result");
				if (result == 0) {
					toastResult.success = true;
				} else {
					toastResult.success = false;
				}
			}
			// The message is copied only when present, e.g. {"result":0} yields success with no
			// message set; a non-numeric result or malformed JSON ends as a ParseError.
			if (object.has("toast_msg")) {
				toastResult.message = object.getString("toast_msg");
			}
			return Response.success(toastResult, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}

}
