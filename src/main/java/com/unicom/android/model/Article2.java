/*
 * Builds article beans from server JSON. parse copies each field from one JSON object, with absent
 * keys becoming empty strings or 0 through the opt getters, and parseList runs parse over every
 * element of an array. The three time fields are private, and only createTime has a setter here.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章
 */
public class Article2 extends BaseBean {

	// 文章ID
	public String id;

	// 文章标题
	public String title;

	// 文章内容
	public String content;

	// 文章简介
	public String intro;

	// 封面图片URL
	public String iconUrl;

	// 封面角标
	public int cornerMark;

	public String label;

	private long createTime;

	private long startTime;

	private long endTime;

	public Article2() {
	}

	/**
	 * Returns null only for a null array. If an element is not a JSON object, getJSONObject
	 * throws, the loop stops, and the articles parsed before it are still returned.
	 */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = null;
		if (array == null) {
			return null;
		}
		list = new ArrayList();
		Article2 article = null;
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					article = Article2.parse(array.getJSONObject(i));
					if (article != null) {
						list.add(article);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public static Article2 parse(JSONObject json) {

		if (json == null) {
			return null;
		}
		Article2 article = new Article2();

		article.id = json.optString("id");

		article.title = json.optString("title");

		article.content = json.optString("content");

		article.intro = json.optString("intro");

		article.iconUrl = json.optString("icon_url");

		article.cornerMark = json.optInt("corner_mark");

		article.createTime = json.optLong("create_time");

		article.startTime = json.optLong("start_time");

		article.endTime = json.optLong("end_time");

		return article;
	}

	public int compareWith(BaseBean another) {
		return 0;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * The cast means any argument that is not a BaseBean throws ClassCastException, and
	 * compareWith returns 0, so every pair compares equal.
	 */
	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

}
