/*
 * Data holder for an ad entry, filled from a JSON object by fromJson. The start and end times are
 * private and are exposed only as dotted date text.
 */
package com.unicom.android.model;

import org.json.JSONObject;

import com.unicom.android.log.DateFormatter;

public class AdInfo extends BaseBean {

	@Override
	public int compareTo(Object another) {
		// compareWith returns 0 for any argument, so every pair of beans compares as equal.
		return compareWith((BaseBean) another);
	}

	public int compareWith(BaseBean dest) {
		return 0;
	}

	public String key;

	public String resCount;

	public String adInfo;

	public String title;

	public int cornerMark;

	public String desc;

	public String linkUrl;

	private long startTime;

	private long endTime;

	public String bannerUrl;

	/**
	 * Returns null only for a null argument. The opt getters return defaults for missing keys, so
	 * a sparse object still yields a bean, with 0 for the numbers.
	 */
	public static AdInfo fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		AdInfo bean = new AdInfo();
		bean.key = json.optString("");
		bean.resCount = json.optString("res_count");
		bean.adInfo = json.optString("ad_info");
		bean.title = json.optString("title");
		bean.cornerMark = json.optInt("corner_mark");
		bean.desc = json.optString("desc");
		bean.linkUrl = json.optString("link_url");
		bean.startTime = json.optLong("start_time");
		bean.endTime = json.optLong("end_time");
		bean.bannerUrl = json.optString("banner_url");
		bean.isExpire = json.optInt("is_expire");
		return bean;
	}

	/**
	 * startTime is 0 when start_time was missing, and that 0 is passed to the formatter as it is.
	 */
	public String getStartTimeText() {
		return DateFormatter.formatDateDots(startTime);
	}

	public String getEndTimeText() {
		return DateFormatter.formatDateDots(endTime);
	}

	public int isExpire;
}
