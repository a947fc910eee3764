/*
 * Models a game guide article parsed from server JSON. parseArticle maps one object field by field
 * with opt* getters, and parseArticleList runs it over each element of an array. Times are private
 * and read back only as dotted date text, while the setters let other code assign them after
 * parsing. compareTo always yields 0 through compareWith.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.unicom.android.log.DateFormatter;

/**
 * 游戏攻略
 */
public class Article extends BaseBean {

	// 攻略id
	public String articleId;

	// 标题
	public String title;

	// 内容
	public String content;

	// 简介
	public String intro;

	// 编辑者
	public String editor;

	// 图标地址
	public String iconUrl;

	// 角标类型
	public int cornerMark;

	private long startTime;

	private long endTime;

	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(Object o) {
		return compareWith((BaseBean) o);
	}

	public int compareWith(BaseBean o) {
		return 0;
	}

	public String startTimeText() {
		return DateFormatter.formatDateDots(startTime);
	}

	public void setStartTime(long start) {
		this.startTime = start;
	}

	public String endTimeText() {
		return DateFormatter.formatDateDots(endTime);
	}

	public void setEndTime(long end) {
		this.endTime = end;
	}

	public static Article parseArticle(JSONObject data) {
		if(data == null){
			return null;
		}
		Article obj = new Article();
		obj.articleId = data.optString("");
		obj.title = data.optString("title");
		obj.content = data.optString("content");
		obj.intro = data.optString("intro");
		obj.editor = data.optString("editor");
		obj.iconUrl = data.optString("icon_url");
		obj.cornerMark = data.optInt("corner_mark");
		obj.startTime = data.optLong("start_time");
		obj.endTime = data.optLong("end_time");
		return obj;
	}

	/**
	 * Returns null for a null array, otherwise a list in array order. If an element is not a JSON
	 * object, getJSONObject throws, the stack trace is printed and the list keeps only the
	 * elements parsed before it; for example, [obj, 5, obj] yields one Article.
	 */
	public static ArrayList parseArticleList(JSONArray data) {
		if(data == null){
			return null;
		}else{
			ArrayList list = new ArrayList();
			if (data != null) {
				try {
					for (int i = 0; i < data.length(); i++) {
						Article article = parseArticle(data.getJSONObject(i));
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
	}

}
