/*
 * Returns the top-level "result" of a JSON reply as a string. The constructor forwards to
 * ApiRequest2 and turns off caching. parseNetworkResponse decodes the body with the charset from
 * the headers.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultStringRequest extends ApiRequest2<String> {

    public ResultStringRequest(Listener<String> listener, ErrorListener errorListener,
            String uri) {
        super(listener, errorListener, uri);
        setShouldCache(false);
    }

    @Override
    protected final Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> retValue = null;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            String retString = "";
            JSONObject json = new JSONObject(jsonString);
            // A missing "result" still succeeds and gives "". Android's getString turns numbers
            // into text, so {"result":0} gives "0". Only a body that is not a JSON object reaches
            // the error listener.
            if (json.has("result")) {
                retString = json.getString("result");
            }
            retValue = Response.success(retString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            retValue = Response.error(new ParseError(e));
        } catch (JSONException e) {
            retValue = Response.error(new ParseError(e));
        }
        return retValue;
    }

}
