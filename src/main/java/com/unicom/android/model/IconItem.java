/*
 * Icon entry with a numeric code, a name and an icon URL, parsed from one JSON object by fromJson.
 */
package com.unicom.android.model;

import org.json.JSONObject;

public class IconItem extends BaseBean {

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

	public int compareWith(BaseBean dest) {
		return 0;
	}

	public int code;

	public String name;

	public String iconUrl;

	/**
	 * Returns null only for a null argument; missing keys give the opt getters' defaults.
	 */
	public static IconItem fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		IconItem bean = new IconItem();
		bean.code = json.optInt("");
		bean.name = json.optString("name");
		bean.iconUrl = json.optString("icon_url");
		return bean;
	}

}
