/*
 * Comment entry parsed from JSON. The timestamp stays private and is exposed only as formatted
 * text through getTimeText, and lists of comments come from listFromJson.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.unicom.android.log.DateFormatter;

public class CommentInfo extends BaseBean {

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

	public int compareWith(BaseBean dest) {
		return 0;
	}

	public String key;

	public String comments;

	public String nickName;

	public String imageUrl;

	/**
	 * A final field set to false and never read from JSON, so every instance reports false.
	 */
	public final boolean anonymous = false;

	private long time;

	public String userId;

	public String reply;

	public static CommentInfo fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		CommentInfo bean = new CommentInfo();
		bean.key = json.optString("");
		bean.comments = json.optString("comments");
		bean.nickName = json.optString("nick_name");
		bean.imageUrl = json.optString("image_url");
		// optLong yields 0 when time is missing, and getTimeText then formats that 0.
		bean.time = json.optLong("time");
		bean.userId = json.optString("user_id");
		bean.reply = json.optString("reply");
		return bean;
	}

	/**
	 * A null array gives null; a JSONException stops the loop and keeps the comments parsed before
	 * it.
	 */
	public static ArrayList listFromJson(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		if (jsonArray != null) {
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					CommentInfo item = fromJson(jsonArray.getJSONObject(i));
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

	public String getTimeText() {
		return DateFormatter.formatDateWithPattern(time, "");
	}

}
