/*
 * Data holder for a banner entry, parsed from JSON one object at a time by fromJson or from a
 * whole array by listFromJson.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerInfo extends BaseBean {

	@Override
	public int compareTo(Object another) {
		// compareWith returns 0 for any argument, so sorting never reorders banners against each
		// other.
		return compareWith((BaseBean) another);
	}

	public int compareWith(BaseBean dest) {
		return 0;
	}

	public String key;

	public String bannerUrl;

	public String linkId;

	public int resType;

	public String linkUrl;

	public int popup;

	public String title;

	public String description;

	public String iconUrl;

	/**
	 * Returns null only for a null argument; missing numeric keys such as res_type and popup
	 * become 0.
	 */
	public static BannerInfo fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		BannerInfo bean = new BannerInfo();
		bean.key = json.optString("");
		bean.bannerUrl = json.optString("banner_url");
		bean.linkId = json.optString("link_id");
		bean.resType = json.optInt("res_type");
        bean.linkUrl = json.optString("link_url");
        bean.popup = json.optInt("popup");
        bean.title = json.optString("title");
        bean.description = json.optString("description");
        bean.iconUrl = json.optString("icon_url");
		return bean;
	}

	/**
	 * Returns null for a null array, otherwise a new list. A JSONException, for example from an
	 * element that is not an object, ends the loop, and the items parsed before it are still
	 * returned, so a failure at index 3 yields the first three banners.
	 */
	public static ArrayList listFromJson(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		if (jsonArray != null) {
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					BannerInfo item = fromJson(jsonArray.getJSONObject(i));
					if (item != null) {
						list.add(item);
					}
				}
			} catch (JSONException e) {
                e.printStackTrace();
			}
		}
		return list;
	}

}
