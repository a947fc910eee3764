/*
 * Holds a user's level, level name, total points and point balance, parsed from one JSON object.
 */
package com.unicom.android.model;

import org.json.JSONObject;

public class LevelInfo extends BaseBean {

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

	public int compareWith(BaseBean dest) {
		return 0;
	}

	public int level;

	public String levelName;

	public int totalPointValue;

	public int pointBalance;

	public static LevelInfo fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		LevelInfo bean = new LevelInfo();
		// Each numeric field is 0 when its key is missing, so an empty object yields level 0 with
		// 0 points.
		bean.level = json.optInt("level");
		bean.levelName = json.optString("level_name");
		bean.totalPointValue = json.optInt("total_point_value");
		bean.pointBalance = json.optInt("point_balance");
		return bean;
	}

}
