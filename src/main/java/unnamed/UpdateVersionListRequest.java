/*
 * The constructor takes no URL. The target comes from ApiClient.checkPackageUrl and caching is
 * turned off. parseNetworkResponse decodes the body with the header charset, checks "result", and
 * turns each element of "data" into a pair in array order. Charset and JSON failures become a
 * ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import android.util.Pair;


import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches package names paired with their version codes from ApiClient.checkPackageUrl.
 */
public final class UpdateVersionListRequest extends ApiRequest2<List<Pair<String, Integer>>> {

    public UpdateVersionListRequest(
            Listener<List<Pair<String, Integer>>> listener, ErrorListener errorListener) {
        super(listener, errorListener, ApiClient.checkPackageUrl.toString());
        // With caching off, each check goes to the network and Volley does not store the reply.
        setShouldCache(false);
    }

    @Override
    protected final Response<List<Pair<String, Integer>>> parseNetworkResponse(NetworkResponse response) {
        try {
            String rawBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(rawBody);
            List<Pair<String, Integer>> packages = new ArrayList<Pair<String, Integer>>();
            // A non-zero result still returns an empty list as a success, which looks the same to
            // the listener as a reply that lists no packages.
            if (json.getInt("result") == 0) {
                JSONArray array = json.getJSONArray("data");
                int N = array.length();
                for (int i = 0; i < N; ++i) {
                    JSONObject element = array.getJSONObject(i);
                    // Both keys are required in every element, so
                    // {"package_name":"p","version_code":7} becomes the pair ("p", 7). A missing
                    // key or a non-integer version code fails the whole list with a ParseError.
                    packages.add(new Pair<String, Integer>(element.getString("package_name"),
                            element.getInt("version_code")));
                }
            }
            return Response.success(packages, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
