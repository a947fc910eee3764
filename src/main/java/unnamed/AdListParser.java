/*
 * Parses a JSON response into a list of AdGroup entries, each carrying its list of AdResource
 * items. parseNetworkResponse decodes the body with the charset named in the response headers and
 * walks the top-level "app_list" array. For each entry that has an "apps" array, it hands that
 * array to parseAdResources. A field is copied only when its key is present, so absent keys leave
 * the object's defaults. Any JSON or charset error becomes a Volley ParseError instead of a
 * result; on success the result carries cache headers parsed from the response.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.android.game.resource.model.AdResource;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdListParser extends ApiRequest2<ArrayList<AdGroup>> {

	/**
	 * Arguments pass straight to ApiRequest2; this class only adds the response parsing.
	 */
	public AdListParser(Listener<ArrayList<AdGroup>> listener, ErrorListener errorListener, String body) {
		super(listener, errorListener, body);
	}

	/**
	 * Builds one AdResource per array element, in array order, so an empty array yields an empty
	 * list. Elements are read with opt and cast, so each one has to be a JSON object.
	 */
	private static ArrayList<AdResource> parseAdResources(final JSONArray jsonArr) throws JSONException {
		ArrayList<AdResource> list = null;
		final int len = jsonArr.length();
		if (len >= 0) {
			list = new ArrayList<AdResource>();
			for (int i = 0; i < len; i++) {
				final JSONObject jsonObj = (JSONObject) jsonArr.opt(i);
				final AdResource appInfo = new AdResource();
				if (jsonObj.has("res_id")) {
					appInfo.mResourceId = jsonObj.getLong("res_id");
				}
				if (jsonObj.has("ad_id")) {
					appInfo.mAdId = jsonObj.getLong("ad_id");
				}
				if (jsonObj.has("banner_url")) {
					appInfo.mBannerUrl = jsonObj.getString("banner_url");
				}
				if (jsonObj.has("recommend_type")) {
					appInfo.mRecommendType = jsonObj.getInt("recommend_type");
				}
				if (jsonObj.has("event_type")) {
					appInfo.mEventType = jsonObj.getInt("event_type");
				}
				if (jsonObj.has("sort")) {
					appInfo.mSortType = jsonObj.getInt("sort");
				}
				if (jsonObj.has("game_id")) {
					appInfo.mGameId = jsonObj.getLong("game_id");
				}
				if (jsonObj.has("product_id")) {
					appInfo.mProductId = jsonObj.getLong("product_id");
				}
				if (jsonObj.has("app_name")) {
					appInfo.mAppName = jsonObj.getString("app_name");
				}
				if (jsonObj.has("version_code")) {
					appInfo.mVersionCode = jsonObj.getString("version_code");
				}
				if (jsonObj.has("version_name")) {
					appInfo.mVersionName = jsonObj.getString("version_name");
				}
				if (jsonObj.has("package_name")) {
					appInfo.mPackageName = jsonObj.getString("package_name");
				}
				if (jsonObj.has("icon_url")) {
					appInfo.mIconUrl = jsonObj.getString("icon_url");
				}
				if (jsonObj.has("apk_url")) {
					appInfo.mApkUrl = jsonObj.getString("apk_url");
				}
				if (jsonObj.has("rate")) {
					appInfo.mRate = (float) jsonObj.getDouble("rate");
				}
				if (jsonObj.has("create_time")) {
					appInfo.mAddTime = jsonObj.getLong("create_time");
				}
				if (jsonObj.has("update_time")) {
					appInfo.mUpdateTime = jsonObj.getLong("update_time");
				}
				if (jsonObj.has("description")) {
					appInfo.mDesc = jsonObj.getString("description");
				}
				if (jsonObj.has("res_type")) {
					appInfo.mResType = jsonObj.getInt("res_type");
				}
				if (jsonObj.has("apk_size")) {
					// apk_size is multiplied by 1024 through the shift, so 300 becomes 307200.
					appInfo.mApkSize = jsonObj.getLong("apk_size") << 10;
				}
				if (jsonObj.has("subject_id")) {
					appInfo.mSubjectId = jsonObj.getInt("subject_id");
				}
				if (jsonObj.has("subject_title")) {
					appInfo.mSubjectTitle = jsonObj.getString("subject_title");
				}
				list.add(appInfo);
			}
		}
		return list;
	}

	@Override
	protected Response<ArrayList<AdGroup>> parseNetworkResponse(NetworkResponse response) {
		final ArrayList<AdGroup> tags = new ArrayList<AdGroup>();
		try {
			String dataString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// A body without an "app_list" array makes getJSONArray throw, and that ends in the
			// ParseError below.
			JSONArray jsonArr = new JSONObject(dataString).getJSONArray("app_list");
			for (int i = 0; i < jsonArr.length(); i++) {
				final JSONObject jsonObj = (JSONObject) jsonArr.opt(i);
				final AdGroup adTag = new AdGroup();
				if (jsonObj.has("ad_id")) {
					adTag.groupId = jsonObj.getLong("ad_id");
				}
				if (jsonObj.has("ad_type")) {
					adTag.groupType = jsonObj.getInt("ad_type");
				}
				// The JSON keys land in fields with other names: status goes to count, description
				// to groupName, create_time to updateTime, update_time to expireTime and sort to
				// status.
				if (jsonObj.has("status")) {
					adTag.count = jsonObj.getInt("status");
				}
				if (jsonObj.has("description")) {
					adTag.groupName = jsonObj.getString("description");
				}
				if (jsonObj.has("create_time")) {
					adTag.updateTime = jsonObj.getLong("create_time");
				}
				if (jsonObj.has("update_time")) {
					adTag.expireTime = jsonObj.getLong("update_time");
				}
				if (jsonObj.has("sort")) {
					adTag.status = jsonObj.getInt("sort");
				}
				// Without an "apps" key, the group's ads field keeps whatever AdGroup sets by
				// default.
				if (jsonObj.has("apps")) {
					final JSONArray appsArray = jsonObj.getJSONArray("apps");
					adTag.ads = parseAdResources(appsArray);
				}
				tags.add(adTag);
			}
			// Reached only when every entry parsed; one failing entry discards the whole list.
			return Response.success(tags, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}
}
