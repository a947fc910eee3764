/*
 * Fetches the category list for one partition and turns each "category_list" entry into a
 * DetailedItemBase. The constructor builds the URL from ApiClient.baseUrl and the partition id.
 * parseNetworkResponse requires the array and copies each optional per-entry key into the field it
 * is assigned to. Charset and JSON failures become a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import android.net.Uri;


import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryListRequest extends ProtoRequest<ArrayList<DetailedItemBase>> {

    public CategoryListRequest(Listener<ArrayList<DetailedItemBase>> listener, ErrorListener errorListener,
                        String partitionId) {
        // partitionId is appended to ApiClient.baseUrl as a single path segment, which
        // Uri.withAppendedPath encodes.
        super(Uri.withAppendedPath(ApiClient.baseUrl, partitionId).toString(), listener, errorListener);
    }

    @Override
    protected final Response<ArrayList<DetailedItemBase>> parseNetworkResponse(NetworkResponse response) {
        try {
            String rawBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(rawBody);
            // "category_list" is required: if it is absent, getJSONArray throws and the response
            // becomes a ParseError.
            JSONArray array = json.getJSONArray("category_list");
            ArrayList<DetailedItemBase> list = null;
            // The list is created only for a non-empty array, so an empty "category_list" delivers
            // null to the listener instead of an empty list. The loop body does not run in that
            // case, so list.add is never reached while list is null.
            if (array.length() > 0) {
                list = new ArrayList<DetailedItemBase>();
            }
            for (int i = 0, C = array.length(); i < C; ++i) {
                JSONObject it = (JSONObject) array.opt(i);
                DetailedItemBase item = new DetailedItemBase();
                // Each key is optional, and the key-to-field assignments are the same as those
                // used for the top level of CategoryDetailRequest. A key present with the wrong
                // type throws JSONException and fails the whole list.
                if (it.has("app_count")) {
                    item.index = it.getInt("app_count");
                }
                if (it.has("update_time")) {
                    item.timestamp = it.getLong("update_time");
                }
                if (it.has("category_time")) {
                    item.size = it.getLong("category_time");
                }
                if (it.has("icon_url")) {
                    item.title = it.getString("icon_url");
                }
                if (it.has("sort")) {
                    item.rank = it.getInt("sort");
                }
                if (it.has("category_id")) {
                    item.expireTime = it.getLong("category_id");
                }
                if (it.has("description")) {
                    item.subtitle = it.getString("description");
                }
                if (it.has("status")) {
                    item.score = it.getInt("status");
                }
                if (it.has("event_type")) {
                    item.count = it.getInt("event_type");
                }
                if (it.has("recommend_type")) {
                    item.level = it.getInt("recommend_type");
                }
                if (it.has("category_title")) {
                    item.description = it.getString("category_title");
                }
                if (it.has("source")) {
                    item.tag = it.getString("source");
                }
                list.add(item);
            }
            return Response.success(list, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e){
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
