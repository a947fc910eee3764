/*
 * Fetches the winner list as JSON, with caching off, and turns each entry of its data array into a
 * RecordItem. The reply has to hold result 0 and a data array, and each entry has to carry every
 * key read below.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WinnerListRequest extends ProtoRequest<List<RecordItem>> {

	public WinnerListRequest(String url, Listener<List<RecordItem>> listener, ErrorListener errorListener) {
		super(url, listener, errorListener);
		setShouldCache(false);
	}

	@Override
	protected final Response<List<RecordItem>> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			JSONObject jsonObject = new JSONObject(json);
			// Returned empty when the data array has no entries.
			List<RecordItem> myWonSubjects = new ArrayList<RecordItem>();
			// A missing "result" throws JSONException, which becomes a ParseError. A non-zero
			// result is delivered as a ParseError.
			int result = jsonObject.getInt("result");
			if (result == 0) {
				// A missing data array, or any entry that lacks a key or holds a value of the
				// wrong type, throws JSONException and fails the whole response; no entry is
				// skipped.
				JSONArray dataArray = jsonObject.getJSONArray("data");
				int itemNum = dataArray.length();
				if (itemNum > 0) {
					for (int i = 0; i < itemNum; ++i) {
						JSONObject item = dataArray.getJSONObject(i);
						RecordItem myWonSubject = new RecordItem();
						// Keys map onto fields exactly as written: winId, userId, nickName,
						// mobile, winInfo, winDate and winStatus fill recordId, recordName,
						// startTime, category, priority, weight and kind.
						myWonSubject.recordId = item.getLong("winId");
						myWonSubject.recordName = item.getString("userId");
						myWonSubject.startTime = item.getString("nickName");
						myWonSubject.category = item.getString("mobile");
						myWonSubject.priority = item.getString("winInfo");
						myWonSubject.weight = item.getLong("winDate");
						myWonSubject.kind = item.getInt("winStatus");
						myWonSubjects.add(myWonSubject);
					}
				}
			} else {
				return Response.error(new ParseError(response));
			}
			return Response.success(myWonSubjects, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}
