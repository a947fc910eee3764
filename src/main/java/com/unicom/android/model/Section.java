/*
 * Represents a content section with an id, a title and an integer type, parsed from JSON by
 * parseSection. parseSectionList pulls the array under a given key of an outer object and parses
 * each element, keeping their order.
 */
package com.unicom.android.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 板块聚合类型
 */
public class Section extends BaseBean {

	// 板块id
	public String sectionId;

	// 板块标题
	public String title;
	
	// 板块类型
	public int type;

	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(Object o) {
		return compareWith((BaseBean) o);
	}

	public int compareWith(BaseBean o) {
		return 0;
	}
	
	public static Section parseSection(JSONObject data) {
		if (data == null) {
			return null;
		}
		Section obj = new Section();
		obj.sectionId = data.optString("");
		obj.title = data.optString("title");
		obj.type = data.optInt("type");
		return obj;
	}

	/**
	 * Returns null for a null object or an empty key. If the key does not hold an array, the
	 * printed exception leaves an empty list.
	 */
	public static ArrayList parseSectionList(JSONObject list, String key) {
		if (list == null || TextUtils.isEmpty(key)) {
			return null;
		}
		ArrayList data = new ArrayList();
		try {
			JSONArray all = list.getJSONArray(key);
			if (all != null) {
				for (int i = 0; i < all.length(); i++) {
					Section obj = parseSection(all.getJSONObject(i));
					if (obj != null) {
						data.add(obj);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}


}
