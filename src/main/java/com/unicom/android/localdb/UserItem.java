package com.unicom.android.localdb;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A user as the server sends it (community comments, topic members, message senders) and as the
 * UserItem table keeps it for the message screens.
 */
public class UserItem implements Serializable {
	public int id;
	public String userId;//用户id
	public String userName;//昵称
	public String userIcon;//头像
	public int userType;//用户类型
	public String content;//评论内容
	public long timestamp;//评论时间
	public int isUserMessages;//是否私信用户
	public long createTime;
	public long updateTime;

	/**
	 * Keys user_id, nick_name, image_url, user_type, content, publish_time. Null gives null.
	 */
	public static UserItem fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		UserItem item = new UserItem();
		item.userId = json.optString("user_id");
		item.userName = json.optString("nick_name");
		item.userIcon = json.optString("image_url");
		item.userType = json.optInt("user_type");
		item.content = json.optString("content");
		item.timestamp = json.optLong("publish_time");
		return item;
	}

	/**
	 * A null array gives null; elements that are not objects are skipped.
	 */
	public static ArrayList fromJsonArray(JSONArray array) {
		if (array == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			UserItem item = fromJson(array.optJSONObject(i));
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	public static String createTableSql() {
		return "CREATE TABLE IF NOT EXISTS UserItem (id INTEGER PRIMARY KEY,userId TEXT NOT NULL,userName TEXT,userIcon TEXT,userType INTEGER,isUserMessages INTEGER,createTime LONG,updateTime LONG);";
	}
}
