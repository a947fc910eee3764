package unnamed;

import com.android.support.dispatch.Request;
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
	private SuccessCallback<LogResult> listener;
	private byte[] body;

	public LogRequest(String url, LogEvent event, SuccessCallback<LogResult> listener, ErrorCallback errorListener) {
		super(url, errorListener);
		this.b = false;
		// The retry policy is built from 20 * 1000 = 20000, 1 and 2f.
		a_9 = new DefaultRetryPolicy(20 * 1000, 1, 2f);
		this.event = event;

		String dataStr = event.eventData;

		// The body wraps the event as {"data":[...]}, so eventData {"a":1} is sent as
		// {"data":[{"a":1}]}. If eventData is not a JSON object, the array stays empty and
		// {"data":[]} is sent.
		JSONObject dataJsonObj = new JSONObject();
		JSONArray perArray = new JSONArray();
		try {
			perArray.put(new JSONObject(dataStr));
		} catch (JSONException e) {
		}
		try {
			dataJsonObj.put("data", perArray);
		} catch (JSONException e) {
		}

		// getBytes() with no argument uses the platform default charset.
		body = dataJsonObj.toString().getBytes();
		this.listener = listener;
	}
	
	@Override
	protected Response<LogResult> a(NetworkResponse response){
		try{
			String charset = HttpUtils.parseCharset(response.a_3);
			String text = new String(response.a_2,charset);
			Logger.debug("====>>[%s]:[%s]", event.eventKey, text);
			
			// The response text must equal a Status constant name exactly; any other text,
			// including extra whitespace or a different case, counts as FAILURE.
			LogResult.Status status = Status.FAILURE;
			try{
			status = LogResult.Status.valueOf(text);
			}catch(Exception e){}
			
			return Response.a(new LogResult(status, event), HttpUtils.parseCacheHeaders(response));
			
		}catch(UnsupportedEncodingException e){
			// An unsupported response charset yields a LogError instead of a result.
			return Response.a(new LogError(event));
		}
	}
	
	@Override
	public Map<String,String> a_6(){
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("String-Encoding", "NEC");
		headers.put("User-Agent", "uunetwork/0.1");
		headers.put("Accept-Encoding", "gzip");
		return headers;
	}
	
	@Override
	protected void a(Object data){
		LogResult result = (LogResult) data;
		// A null listener drops the parsed result.
		if (listener != null) {
			listener.onSuccess(result);
		}
	}
	
	@Override
	public byte[] a_10() {
		return body;
	}
}
