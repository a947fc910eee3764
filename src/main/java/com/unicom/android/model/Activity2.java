/*
 * Holds one special-topic activity read from a server JSON object by parseActivity, which copies
 * each field with the opt* getters, so absent keys become empty strings or zero instead of
 * throwing. Start and end times stay private and are exposed only as dotted date text through
 * DateFormatter; compareTo passes to compareWith, which returns 0 for any argument.
 */
package com.unicom.android.model;

import org.json.JSONObject;

import com.unicom.android.log.DateFormatter;

/**
 * 专题活动
 */
public class Activity2 extends BaseBean {

	// 专题id
	public String activityId;

	// 标题
	public String title;

	// 描述
	public String desc;

	// 点击后地址
	public String linkUrl;

	// 图片地址
	public String bannerUrl;
	
	/* 图标地址 */
	public String iconUrl;

	// 角标类型
	public int cornerMark;

	private long startTime;

	private long endTime;

	// 活动状态
	public int status = 2;

	// 专题活动介绍
	public String intro;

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

	public String endTimeText() {
		return DateFormatter.formatDateDots(endTime);
	}

	public static Activity2 parseActivity(JSONObject data) {
		if (data == null) {
			return null;
		}
		// status is not read from the JSON, so every parsed activity keeps the default 2.
		// startTime and endTime have no setters in this class, so this method is their only
		// writer.
		Activity2 act = new Activity2();
		act.activityId = data.optString("");
		act.title = data.optString("title");
		act.desc = data.optString("desc");
		act.linkUrl = data.optString("link_url");
		act.bannerUrl = data.optString("banner_url");
		act.cornerMark = data.optInt("corner_mark");
		act.startTime = data.optLong("start_time");
		act.endTime = data.optLong("end_time");

		act.intro = data.optString("intro");
		act.iconUrl = data.optString("icon_url");
		return act;
	}
}
