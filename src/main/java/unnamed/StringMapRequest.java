/*
 * Collects every top-level value of a JSON object reply into a list of strings and drops the keys.
 * The body is decoded with the header charset before parsing. Any exception is returned as a
 * ParseError. Only a success listener is accepted.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringMapRequest extends ProtoRequest<ArrayList<String>> {

    public StringMapRequest(Listener<ArrayList<String>> listener, String url) {
        // No error listener is supplied, so the error argument to ProtoRequest is null.
        super(url, listener, null);
    }

    @Override
    protected final Response<ArrayList<String>> parseNetworkResponse(NetworkResponse response) {
        try {
            String rawBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(rawBody);
            Iterator<String> it = json.keys();
            ArrayList<String> list = new ArrayList<String>();
            // Values are added in the order keys() yields them, so {"a":"x","b":"y"} gives
            // ["x","y"]. An empty object gives an empty list.
            while (it.hasNext()) {
                list.add(json.getString(it.next()));
            }
            return Response.success(list, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e){
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
