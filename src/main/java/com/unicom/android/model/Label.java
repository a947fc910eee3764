/*
 * Represents a game tag with an impression id and a user count, parsed from JSON by parseLabel.
 * parseLabelList reads the array stored under a given key of an outer object and parses each
 * element in order.
 */
package com.unicom.android.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏标签
 */
public class Label extends BaseBean {

	// 标签id
	public String labelId;

	// 标签名称
	public String name;

	// 标签印象id
	public int impressId;
	
	// 此标签的用户数
	public int userCount;

	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(Object o) {
		return compareWith((BaseBean) o);
	}

	public int compareWith(BaseBean o) {
		return 0;
	}

	public static Label parseLabel(JSONObject data) {
		if (data == null) {
			return null;
		}
		Label obj = new Label();
		obj.labelId = data.optString("");
		obj.name = data.optString("name");
		obj.impressId = data.optInt("impress_id");
		obj.userCount = data.optInt("user_count");
		return obj;
	}

	/**
	 * A null object or an empty key gives null. A missing or non-array key makes getJSONArray
	 * throw, which is printed and leaves an empty list, and a non-object element ends the loop
	 * with the earlier labels kept.
	 */
	public static ArrayList parseLabelList(JSONObject list, String key) {
		if (list == null || TextUtils.isEmpty(key)) {
			return null;
		}
		ArrayList data = new ArrayList();
		try {
			JSONArray all = list.getJSONArray(key);
			if (all != null) {
				for (int i = 0; i < all.length(); i++) {
					Label obj = parseLabel(all.getJSONObject(i));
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
