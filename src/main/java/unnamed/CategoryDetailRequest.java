/*
 * Parses a category-detail JSON object into an ItemCollection whose apps are held as AppInfo
 * items. parseNetworkResponse copies each optional top-level key into the collection field it is
 * assigned to. It hands "app_list" to parseApps, which fills an ApkResource per entry, wraps it in
 * an AppInfo and refreshes its download state. Charset and JSON failures become a ParseError;
 * otherwise the collection is returned with cache metadata from the headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.android.game.resource.model.ApkResource;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryDetailRequest extends ProtoRequest<ItemCollection> {

    public CategoryDetailRequest(String url, Listener<ItemCollection> listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected final Response<ItemCollection> parseNetworkResponse(NetworkResponse response) {
        try {
            String rawBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject object = new JSONObject(rawBody);
            ItemCollection collection = new ItemCollection();
            // Every top-level key is optional because has() guards each read. An absent key leaves
            // the matching field untouched. A key that is present but cannot be read as the
            // requested type throws JSONException, and the whole response fails as a ParseError.
            if (object.has("app_count")) {
                collection.index = object.getInt("app_count");
            }
            if (object.has("update_time")) {
                collection.timestamp = object.getLong("update_time");
            }
            if (object.has("category_time")) {
                collection.size = object.getLong("category_time");
            }
            if (object.has("icon_url")) {
                collection.title = object.getString("icon_url");
            }
            if (object.has("sort")) {
                collection.rank = object.getInt("sort");
            }
            if (object.has("category_id")) {
                collection.expireTime = object.getLong("category_id");
            }
            if (object.has("description")) {
                collection.subtitle = object.getString("description");
            }
            if (object.has("status")) {
                collection.score = object.getInt("status");
            }
            if (object.has("event_type")) {
                collection.count = object.getInt("event_type");
            }
            if (object.has("recommend_type")) {
                collection.level = object.getInt("recommend_type");
            }
            if (object.has("category_title")) {
                collection.description = object.getString("category_title");
            }
            if (object.has("source")) {
                collection.tag = object.getString("source");
            }
            // Without "app_list" the items field is never assigned, which differs from an empty
            // array: that gives an empty list.
            if (object.has("app_list")) {
                collection.items = parseApps(object.getJSONArray("app_list"));
            }
            return Response.success(collection, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e){
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * Entries are handled in array order. Each one fills a fresh ApkResource and is then wrapped
     * with the AppInfo(resource) constructor. The returned list is never null and is empty for an
     * empty array. A JSONException from any entry propagates and fails the enclosing response.
     */
    private static ArrayList<AppInfo> parseApps(JSONArray array) throws JSONException {
        ArrayList<AppInfo> appList = new ArrayList<AppInfo>();

        for (int i = 0, n = array.length(); i < n; ++i) {
            JSONObject appObj = (JSONObject) array.opt(i);

            // 请求目录专区得到的是一个 RES 信息
            ApkResource resource = new ApkResource();
            // Each key is optional per entry, so entries of the same array may fill different
            // resource fields.
            if (appObj.has("game_id")) {
                resource.mGameId = appObj.getLong("game_id");
            }
            if (appObj.has("product_id")) {
                resource.mProductId = appObj.getLong("product_id");
            }
            if (appObj.has("app_name")) {
                resource.mAppName = appObj.getString("app_name");
            }
            if (appObj.has("version_code")) {
                resource.mVersionCode = appObj.getString("version_code");
            }
            if (appObj.has("version_name")) {
                resource.mVersionName = appObj.getString("version_name");
            }
            if (appObj.has("package_name")) {
                resource.mPackageName = appObj.getString("package_name");
            }
            if (appObj.has("icon_url")) {
                resource.mIconUrl = appObj.getString("icon_url");
            }
            if (appObj.has("apk_url")) {
                resource.mApkUrl = appObj.getString("apk_url");
            }
            if (appObj.has("rate")) {
                // The rating is read as a double and narrowed to float: 4.5 stays 4.5f and 3
                // becomes 3.0f.
                resource.mRate = (float) appObj.getDouble("rate");
            }
            if (appObj.has("create_time")) {
                resource.mAddTime = appObj.getLong("create_time");
            }
            if (appObj.has("update_time")) {
                resource.mUpdateTime = appObj.getLong("update_time");
            }
            if (appObj.has("description")) {
                resource.mDesc = appObj.getString("description");
            }
            if (appObj.has("res_type")) {
                resource.mResType = appObj.getInt("res_type");
            }
            if (appObj.has("apk_size")) {
                // A left shift by 10 multiplies by 1024, so 2048 becomes 2097152.
                resource.mApkSize = appObj.getLong("apk_size") << 10;
            }
            AppInfo item = new AppInfo(resource);
            // Called once the resource is complete and wrapped, before the item joins the list.
            PackageUtils.refreshDownloadState(item);
            appList.add(item);
        }

        return appList;
    }
}
