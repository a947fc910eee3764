/*
 * Model for one classification row, built from JSON: parse reads the header fields as an IconItem
 * and the nested "items" array as CategoryItem entries, and parseList applies parse to each object
 * of an array.
 */
package com.unicom.android.tabrecommend.a;

import com.unicom.android.model.CategoryItem;
import com.unicom.android.model.IconItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationItem implements Serializable {

	public int type = 0;
	
	public IconItem info;
	
	public ArrayList items;

	public static ClassificationItem parse(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		
		ClassificationItem gameinfo = new ClassificationItem();
		
		gameinfo.info = IconItem.fromJson(obj);
		gameinfo.items = CategoryItem.listFromJson(obj.optJSONArray("items"));
		
		return gameinfo;	
	}

	/**
	 * A null array returns null, while a JSONException stops the loop and returns the entries
	 * parsed before it.
	 */
	public static ArrayList parseList(JSONArray jobj) {
		if (jobj == null) {
			return null;
		}
		ArrayList result = new ArrayList();

		if (jobj != null) {
			try {
				for (int i = 0; i < jobj.length(); i++) {
					ClassificationItem temp = parse(jobj.getJSONObject(i));
					if (temp != null) {
						result.add(temp);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return result;
	}

}
