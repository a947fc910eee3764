/*
 * Turns a JSON page object into an ItemPage. The top-level keys fill the page's own fields using
 * the same key-to-field mapping as the subject parsing in AdListRequest. The optional app_list
 * array becomes AppInfo objects, each built from an ApkResource record. Each AppInfo is passed to
 * PackageUtils.refreshDownloadState before it is added to the list. Charset and JSON failures are
 * returned as a ParseError.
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

public final class AppListRequest2 extends ProtoRequest<ItemPage> {

    public AppListRequest2(String url, Listener<ItemPage> listener,
    		ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * Builds one ApkResource per array element, wraps it in an AppInfo, and keeps the array order.
     */
    private static ArrayList<AppInfo> parseApps(JSONArray arr) throws JSONException {
    	ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
    	
		if (arr.length() >= 0){
			JSONObject json;
			ApkResource res;
			AppInfo app;
			for (int i = 0; i < arr.length(); i++) {
				json = (JSONObject) arr.opt(i);
				res = new ApkResource();

				if (json.has("game_id")) {
					res.mGameId = json.getLong("game_id");
				}
				if (json.has("product_id")) {
					res.mProductId = json.getLong("product_id");
				}
				if (json.has("app_name")) {
					res.mAppName = json.getString("app_name");
				}
				if (json.has("version_code")) {
					// version_code is read as a string, not a number.
					res.mVersionCode = json.getString("version_code");
				}
				if (json.has("version_name")) {
					res.mVersionName = json.getString("version_name");
				}
				if (json.has("package_name")) {
					res.mPackageName = json.getString("package_name");
				}
				if (json.has("icon_url")) {
					res.mIconUrl = json.getString("icon_url");
				}
				if (json.has("apk_url")) {
					res.mApkUrl = json.getString("apk_url");
				}
				if (json.has("rate")) {
					// rate is read as a double and narrowed to a float.
					res.mRate = (float) json.getDouble("rate");
				}
				if (json.has("create_time")) {
					res.mAddTime = json.getLong("create_time");
				}
				if (json.has("update_time")) {
					res.mUpdateTime = json.getLong("update_time");
				}
				if (json.has("description")) {
					res.mDesc = json.getString("description");
				}
				if (json.has("res_type")) {
					res.mResType = json.getInt("res_type");
				}
				if (json.has("apk_size")) {
					// A shift left by 10 multiplies the value by 1024. For example, an apk_size of
					// 2048 is stored as 2,097,152.
					res.mApkSize = json.getLong("apk_size") << 10;
				}

				app = new AppInfo(res);
				// This runs for each app before it is added, so every returned AppInfo has already
				// been through it.
				PackageUtils.refreshDownloadState(app);
				apps.add(app);
			}
		}
    	return apps;
	}

    @Override
    protected final Response<ItemPage> parseNetworkResponse(NetworkResponse response) {
    	Response<ItemPage> result;
    	
    	ItemPage itemPage = new ItemPage();
        
        try {
            String jsonString = new String(
                    response.data, 
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(jsonString);

            if (json.has("sort")) {
            	itemPage.weight = json.getInt("sort");
			}
			if (json.has("update_time")) {
				itemPage.startTime = json.getLong("update_time");
			}
			if (json.has("status")) {
				itemPage.category = json.getInt("status");
			}
			if (json.has("description")) {
				itemPage.iconUrl = json.getString("description");
			}
			if (json.has("subject_id")) {
				itemPage.endTime = json.getLong("subject_id");
			}
			if (json.has("event_type")) {
				itemPage.priority = json.getInt("event_type");
			}
			if (json.has("recommend_type")) {
				itemPage.flags = json.getInt("recommend_type");
			}
			if (json.has("icon_url")) {
				itemPage.url = json.getString("icon_url");
			}
			if (json.has("subject_title")) {
				itemPage.label = json.getString("subject_title");
			}
			if (json.has("subject_date")) {
				itemPage.createTime = json.getLong("subject_date");
			}
			if (json.has("app_count")) {
				itemPage.extra = json.getInt("app_count");
			}
			// Without app_list, itemPage.items keeps ItemPage's initial value. An empty array
			// gives an empty list.
			if (json.has("app_list")) {
				itemPage.items = parseApps(json.getJSONArray("app_list"));
			}
			result = Response.success(itemPage,HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
