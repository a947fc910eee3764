/*
 * Volley request that sends a byte body declared as UTF-8 plain text and parses the reply into a
 * list of AppInfo. parseNetworkResponse wraps the body in a JSONObject and lets
 * JsonUtils.parseJsonList fill the list from its "app" entries, one parseAppInfo call per element.
 * Any exception along the way becomes a ParseError.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AppListParser extends ByteBodyRequest<List<AppInfo>> {

	private static final String CONTENT_TYPE = String.format("text/plain; charset=%s", "utf-8");

	public AppListParser(String url, byte[] data, final Listener<List<AppInfo>> listener, ErrorListener errorListener) {
		super(url, data, listener, errorListener);
	}

	/**
	 * Returns null for a null object. id and size go through Long.parseLong, so a non-numeric
	 * value throws NumberFormatException, which the catch-all in parseNetworkResponse reports as a
	 * ParseError. size is then multiplied by 1024 through the shift, so "512" becomes 524288.
	 */
	protected static AppInfo parseAppInfo(JSONObject obj) {
		AppInfo appInfo = null;
		if (obj != null) {
			appInfo = new AppInfo();
			appInfo.packageName = JsonUtils.optString(obj, "packagename");
			appInfo.productId = Long.parseLong(JsonUtils.optString(obj, "id"));
			appInfo.appName = JsonUtils.optString(obj, "name");
			appInfo.iconUrl = JsonUtils.optString(obj, "icon");
			appInfo.rate = JsonUtils.optInt(obj, "rate");
			appInfo.price = JsonUtils.optInt(obj, "price");
			appInfo.supplier = JsonUtils.optString(obj, "supplier");
			appInfo.category = JsonUtils.optString(obj, "category");
			appInfo.versionName = JsonUtils.optString(obj, "version");
			appInfo.apkSize = Long.parseLong(JsonUtils.optString(obj, "size")) << 10;
		}
		return appInfo;
	}

	@Override
	protected Response<List<AppInfo>> parseNetworkResponse(NetworkResponse response) {
		final ArrayList<AppInfo> list = new ArrayList<AppInfo>();
		try {
			String dataString = new String(response.data);
			JsonUtils.parseJsonList(list, new JSONObject(dataString), "app", new AppItemParser(this));
		} catch (Exception e) {
			Logger.error("error is %s", e);
			return Response.error(new ParseError(e));
		}
		return Response.success(list, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public String getBodyContentType() {
		return CONTENT_TYPE;
	}
}
