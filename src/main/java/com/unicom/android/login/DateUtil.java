/*
 * Static helpers that turn millisecond timestamps into display strings in the default time zone.
 * They cover fixed date and time patterns, a coarse elapsed-time label, and a
 * today/yesterday/day-before label that falls back to the full date and time.
 */
package com.unicom.android.login;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

	private static SimpleDateFormat formatter = new SimpleDateFormat();

	//基本日期格式 yyyy-MM-dd
	// example: 2013-04-07
	public static String formatDate(long currentTime) {
		// A fresh formatter is built on each call, and a formatting exception leaves the result
		// null.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		String dString = null;
		try {
			dString = sdf1.format(new Date(currentTime));
		} catch (Exception e) {
		}
		return dString;
	}

	public static String formatTimeAgo(long pubTime) {
		long currentTime = System.currentTimeMillis();
		long timeGap = (currentTime - pubTime) / 1000;//与现在时间相差秒数
		System.out.println("timeGap: " + timeGap);
		String timeStr = null;
		// Thresholds are strict and use 365-day years and 30-day months. For example, a gap of
		// 7200 s fails the day test, passes 7200 > 3600 and gives 7200/3600 = 2小时前, while exactly
		// 3600 s gives 60分钟前. A future pubTime makes the gap negative and gives 刚刚.
		if (timeGap > 365 * 24 * 3600) {//1年前
			timeStr = timeGap / (365 * 24 * 3600) + "年前";
			return timeStr;
		} else if (timeGap > 30 * 24 * 3600) {//1月前
			timeStr = timeGap / (30 * 24 * 3600) + "个月前";
			return timeStr;
		} else if (timeGap > 24 * 3600) {// 1天前
			timeStr = timeGap / (24 * 3600) + "天前";
			return timeStr;
		} else if (timeGap > 3600) {// 1小时前
			timeStr = timeGap / 3600 + "小时前";
			return timeStr;
		} else if (timeGap > 60) {// 1分钟前
			timeStr = timeGap / 60 + "分钟前";
			return timeStr;
		} else {
			timeStr = "刚刚";
			return timeStr;
		}
	}

	//一般日期格式 yyyy-MM-dd HH:mm
	// example: 2013-04-07 09:00
	public static String formatDateTime(long currentTime) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf1.format(new Date(currentTime));
	}

	//自定义格式：仅显示时间
	public static String formatTime(long currentTime) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");//大写HH 24小时格式;小写hh 12小时格式
		return sdf1.format(new Date(currentTime));
	}

	// 自定义时间格式相对于现在
	public static String formatRelativeDate(long currentTime) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
		SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
		Date today = new Date(System.currentTimeMillis());
		Date otherDay = new Date(currentTime);
		// Day-of-month difference: with today the 7th and the stamp on the 5th this gives 2, hence
		// 前天. A later day in the same month gives a negative value and the full format.
		int temp = Integer.parseInt(sdf1.format(today)) - Integer.parseInt(sdf1.format(otherDay));
		// 不在同一个月时日号相减没有意义，按完整日期显示
		if (!monthFormat.format(today).equals(monthFormat.format(otherDay))) {
			temp = -1;
		}
		String result = "";
		switch (temp) {
			case 0:
				result = "今天 " + formatTime(currentTime);
				break;
			case 1:
				result = "昨天 " + formatTime(currentTime);
				break;
			case 2:
				result = "前天 " + formatTime(currentTime);
				break;
			default:
				result = formatDateTime(currentTime);
				break;
		}
		return result;
	}
}
