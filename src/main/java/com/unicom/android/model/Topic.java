/*
 * Builds topic beans from JSON, including a nested user list. parse copies the fields of one
 * object, and parseList applies parse to each element of an array, skipping null results.
 */
package com.unicom.android.model;

import com.unicom.android.localdb.UserItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题
 */
public class Topic extends BaseBean {

	// 专题ID
	public String id;

	// 专题名字
	public String name;

	// 专题描述
	public String description;

	// 专题banner
	public String bannerUrl;

	// 专题小banner
	public String smallBannerUrl;

	// 内容数量
	public String contentCount;

	// 用户数据
	public ArrayList userList;

	public static Topic parse(JSONObject json) {

		if (json == null) {
			return null;
		}
		Topic t = new Topic();

		t.id = json.optString("id");

		t.name = json.optString("name");

		t.description = json.optString("description");

		t.bannerUrl = json.optString("banner_url");

		t.smallBannerUrl = json.optString("small_banner_url");

		// Kept as text: optString also turns a numeric JSON value into its string, so 12 becomes
		// "12".
		t.contentCount = json.optString("content_count");

		// Filled from user_list by UserItem.fromJsonArray.
		t.userList = UserItem.fromJsonArray(json.optJSONArray("user_list"));

		return t;
	}

	/**
	 * If an element is not a JSON object, the loop stops and the topics read before it are
	 * returned.
	 */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = null;
		if (array == null) {
			return null;
		}
		list = new ArrayList();
		Topic t = null;
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					t = Topic.parse(array.getJSONObject(i));
					if (t != null) {
						list.add(t);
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
