/*
 * Category entry with a numeric code and a name, parsed from JSON one object at a time or as a
 * list.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItem extends BaseBean {

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

	public int compareWith(BaseBean dest) {
		return 0;
	}

	public int code;

	public String name;

	public static CategoryItem fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		CategoryItem bean = new CategoryItem();
		bean.code = json.optInt("");
		// The name is taken from the name key; it has a default value when the key is missing.
		bean.name = json.optString("name");
		return bean;
	}

	/**
	 * Same rule as the other beans: a null array gives null, and a JSONException ends parsing with
	 * the items read so far.
	 */
	public static ArrayList listFromJson(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		if (jsonArray != null) {
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					CategoryItem item = fromJson(jsonArray.getJSONObject(i));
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
