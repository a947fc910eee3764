/*
 * Turns a JSON app-list reply into a list of AppInfo objects for a Volley request. The URL and
 * both listeners go unchanged to ProtoRequest. parseNetworkResponse decodes the body with the
 * charset named in the response headers and checks the "result" code. It then builds one AppInfo
 * per "app_list" entry and refreshes its download state. Decoding and JSON failures become a
 * ParseError; on success the list is returned with cache metadata parsed from the headers.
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

public final class AppListRequest extends ProtoRequest<List<AppInfo>> {

    public AppListRequest(String url, Listener<List<AppInfo>> listener,
            ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected final Response<List<AppInfo>> parseNetworkResponse(NetworkResponse response) {
        try {
            String rawBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(rawBody);
            List<AppInfo> apps = new ArrayList<AppInfo>();
            int result = json.getInt("result");
            // A non-zero result is not treated as an error: the listener gets an empty list as a
            // success. A missing or non-integer "result" throws JSONException and ends in a
            // ParseError.
            if (result == 0) {
                JSONArray array = json.getJSONArray("app_list");
                int N = array.length();
                // Every key below is read with a throwing getter, so one entry that lacks any of
                // them fails the whole response rather than being skipped.
                for (int i = 0; i < N; ++i) {
                    JSONObject app = array.getJSONObject(i);
                    AppInfo info = new AppInfo();
                    info.productId = app.getLong("id");
                    info.appName = app.getString("name");
                    info.iconUrl = app.getString("icon");
                    info.rate = app.getInt("rate");
                    info.price = app.getInt("price");
                    info.supplier = app.getString("supplier");
                    info.category = app.getString("catagory");
                    info.promotionFlag = app.getInt("ispromotion");
                    info.promotionPrice = app.getString("promprice");
                    // A left shift by 10 multiplies by 1024, so a size of 300 becomes 307200.
                    info.apkSize = app.getLong("size") << 10;
                    info.sizeInfo = app.getString("sizeinfo");
                    info.noSizeInfo = app.getString("nosiziinfo");
                    info.versionName = app.getString("versionName");
                    info.packageName = app.getString("packageName");

                    // Called once per entry, after all its fields are set and before it is added
                    // to the list.
                    PackageUtils.refreshDownloadState(info);
                    apps.add(info);
                }
            }
            return Response.success(apps, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
