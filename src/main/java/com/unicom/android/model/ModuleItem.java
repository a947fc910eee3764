/*
 * Maps JSON objects to ModuleItem beans holding an id, name, type and link. parse handles one
 * object and parseList handles a whole array.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 条目数据
 */
public class ModuleItem extends BaseBean {

	// 条目ID
	public String id;

	// 条目名称
	public String name;

	// 条目类型
	public String type;

	// 条目链接
	public String loadUrl;

	public static ModuleItem parse(JSONObject json) {

		if (json == null) {
			return null;
		}
		ModuleItem cm = new ModuleItem();

		cm.id = json.optString("id");

		cm.name = json.optString("name");

		// The link is read from the snake-case key load_url.
		cm.loadUrl = json.optString("load_url");

		cm.type = json.optString("type");

		return cm;
	}

	/**
	 * A non-object element stops the loop, and the items parsed before it are returned.
	 */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = null;
		if (array == null) {
			return null;
		}
		list = new ArrayList();
		ModuleItem cm = null;
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					cm = ModuleItem.parse(array.getJSONObject(i));
					if (cm != null) {
						list.add(cm);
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
