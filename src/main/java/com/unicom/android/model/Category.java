/*
 * Turns JSON objects carrying an id and a name into Category beans, either one at a time through
 * parse or for a whole array through parseList.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类数据
 */
public class Category extends BaseBean {

	public int id;

	public String name;

	public static Category parse(JSONObject json) {

		if (json == null) {
			return null;
		}
		Category category = new Category();

		// A missing or non-numeric id reads as 0.
		category.id = json.optInt("id");

		category.name = json.optString("name");

		return category;
	}

	/**
	 * A non-object element ends the loop, and the categories read before it are still returned.
	 */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = null;
		if (array == null) {
			return null;
		}
		list = new ArrayList();
		Category category = null;
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					category = Category.parse(array.getJSONObject(i));
					if (category != null) {
						list.add(category);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public int compareWith(BaseBean another) {
		return 0;
	}

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

}
