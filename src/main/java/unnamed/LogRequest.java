/*
 * Volley POST request that sends one LogEvent to the logging server and turns the plain-text reply
 * into a LogResult. The JSON body is built once in the constructor and returned by getBody.
 * parseNetworkResponse decodes the reply, deliverResponse hands the result to the listener, and
 * transport failures go to the error listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.android.game.log.LogError;
import com.unicom.android.game.log.LogResult;
import com.unicom.android.game.log.LogResult.Status;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogRequest extends Request {

	private LogEvent event;
	private Listener<LogResult> listener;
	private byte[] body;

	public LogRequest(String url, LogEvent event, Listener<LogResult> listener, ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		setShouldCache(false);
		// 20-second timeout, one retry, backoff multiplier 2.
		setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 2f));
		this.event = event;

		String dataStr = event.eventData;

		JSONObject dataJsonObj = new JSONObject();
		JSONArray perArray = new JSONArray();
		// The body has the shape {"data":[eventData parsed as an object]}; data that does not
		// parse as a JSON object leaves the array empty, giving {"data":[]}.
		try {
			perArray.put(new JSONObject(dataStr));
		} catch (JSONException e) {
		}
		try {
			dataJsonObj.put("data", perArray);
		} catch (JSONException e) {
		}

		body = dataJsonObj.toString().getBytes();
		this.listener = listener;
	}
	
	@Override
	protected Response<LogResult> parseNetworkResponse(NetworkResponse response){
		try{
			String charset = HttpHeaderParser.parseCharset(response.headers);
			String text = new String(response.data,charset);
			Logger.debug("====>>[%s]:[%s]", event.eventKey, text);
			
			LogResult.Status status = Status.FAILURE;
			try{
			// valueOf needs the exact constant name, so any other reply, such as different letter
			// case or extra whitespace, stays FAILURE and is treated as a failed send by
			// LogResultHandler.
			status = LogResult.Status.valueOf(text);
			}catch(Exception e){}
			
			return Response.success(new LogResult(status, event), HttpHeaderParser.parseCacheHeaders(response));
			
		}catch(UnsupportedEncodingException e){
			// Only an unknown charset becomes an error response, which Volley passes to the error
			// listener instead of the listener.
			return Response.error(new LogError(event));
		}
	}
	
	@Override
	public Map<String,String> getHeaders(){
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("String-Encoding", "NEC");
		headers.put("User-Agent", "uunetwork/0.1");
		headers.put("Accept-Encoding", "gzip");
		return headers;
	}
	
	@Override
	protected void deliverResponse(Object data){
		LogResult result = (LogResult) data;
		if (listener != null) {
			listener.onResponse(result);
		}
	}
	
	@Override
	public byte[] getBody() {
		return body;
	}
}
