/*
 * Reads a hot-word list from a JSON reply and turns each entry into an OperationResult by reusing
 * its generic fields. The constructor forwards to ApiRequest2. parseNetworkResponse decodes the
 * body with the charset from the headers and walks "hotword_list" in order. It returns the list
 * with cache headers, or a ParseError if the encoding or the JSON is bad.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HotWordRequest extends ApiRequest2<ArrayList<OperationResult>> {

    public HotWordRequest(Listener<ArrayList<OperationResult>> listener,
            ErrorListener errorListener, String uri) {
        super(listener, errorListener, uri);
    }

    @Override
    protected final Response<ArrayList<OperationResult>> parseNetworkResponse(
            NetworkResponse response) {
        ArrayList<OperationResult> list = new ArrayList<OperationResult>();
        Response<ArrayList<OperationResult>> retValue = null;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(jsonString);
            // If "hotword_list" is missing or is not an array, a JSONException is thrown and the
            // result is a ParseError. An empty array gives a successful empty list.
            JSONArray host_words = json.getJSONArray("hotword_list");
            OperationResult item = null;
            for (int i = 0; i < host_words.length(); i++) {
                JSONObject md = (JSONObject) host_words.opt(i);
                item = new OperationResult();
                // Every key is optional, and an absent key leaves the field at its default.
                // Example: {"sort":1,"hot_word_id":42,"hot_word":"game"} gives code 1, duration 42
                // and message "game".
                if (md.has("sort")) {
                    item.code = md.getInt("sort");
                }
                if (md.has("hot_word_id")) {
                    item.duration = md.getLong("hot_word_id");
                }
                if (md.has("hot_word")) {
                    item.message = md.getString("hot_word");
                }
                list.add(item);
            }
            retValue = Response.success(list, HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            retValue = Response.error(new ParseError(e));
        } catch (JSONException e) {
            retValue = Response.error(new ParseError(e));
        }
        return retValue;
    }

}
