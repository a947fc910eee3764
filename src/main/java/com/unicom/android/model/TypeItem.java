/*
 * Type entry with a code, a type number, a name and an icon URL, parsed from JSON one object at a
 * time or as a list.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeItem extends BaseBean {

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

	public int compareWith(BaseBean dest) {
		return 0;
	}

	public int code;

	public int type;

	public String name;

	public String iconUrl;

	public static TypeItem fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		TypeItem bean = new TypeItem();
		bean.code = json.optInt("");
		// type is 0 when the key is missing.
		bean.type = json.optInt("type");
		bean.name = json.optString("name");
		bean.iconUrl = json.optString("icon_url");
		return bean;
	}

	/**
	 * A null array gives null; a JSONException ends the loop and keeps the items read so far.
	 */
	public static ArrayList listFromJson(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		if (jsonArray != null) {
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					TypeItem item = fromJson(jsonArray.getJSONObject(i));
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
