/*
 * Formats epoch-millisecond timestamps into fixed date and time text in the device's default time
 * zone, plus a relative form for display. Each method builds its own SimpleDateFormat per call, so
 * no formatter is shared between threads, and formatting errors return null instead of throwing.
 */
package com.unicom.android.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
	private final static String[] WEEKDAY_NAMES = new String[] { "星期日", "星期一", "星期二",
		"星期三", "星期四", "星期五", "星期六" };

	public static String formatDate(long datetime) {
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"yyyy-MM-dd");
		String dateStr = null;
		try {
			Date date = new Date(datetime);
			dateStr = formatter.format(date);
		} catch (Exception e) {
		}

		return dateStr;
	}

	/**
	 * An invalid pattern throws from the constructor, which sits outside the try, so only errors
	 * during format are turned into null.
	 */
	public static String formatDateWithPattern(long datetime, String pattern) {
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				pattern);
		String dateStr = null;
		try {
			Date date = new Date(datetime);
			dateStr = formatter.format(date);
		} catch (Exception e) {
		}

		return dateStr;
	}

	/**
	 * 日期格式 yyyy.MM.dd
	 */
	public static String formatDateDots(long datetime) {
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"yyyy.MM.dd");
		String dateStr = null;
		try {
			Date date = new Date(datetime);
			dateStr = formatter.format(date);
		} catch (Exception e) {
		}

		return dateStr;
	}

	public static String formatDateChinese(long datetime) {
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"MM月dd日");
		String dateStr = null;
		try {
			Date date = new Date(datetime);
			dateStr = formatter.format(date);
		} catch (Exception e) {
		}

		return dateStr;
	}

	public static String formatDateTimeMillis(long datetime) {
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss SSS");
		String dateStr = null;
		try {
			Date date = new Date(datetime);
			dateStr = formatter.format(date);
		} catch (Exception e) {
		}

		return dateStr;
	}

	public static String formatDateTimeChinese(long datetime) {
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"MM月dd日 HH:mm", Locale.getDefault());
		String dateStr = null;
		try {
			Date date = new Date(datetime);
			dateStr = formatter.format(date);
		} catch (Exception e) {
		}

		return dateStr;
	}

	/**
	 * Picks a form by calendar distance: another year gives the full date and time, another day of
	 * this year gives month-day and time, and the same day gives clock time past one hour, whole
	 * minutes ago past one minute, else just now.
	 */
	public static String formatRelativeTime(long time) {
		long currTime = System.currentTimeMillis();
		Date currDate = new Date(currTime);
		Date yesDate = new Date(time);
		// The gap is in whole seconds and is negative for a future time, which on the same day
		// falls into the just-now case.
		long timeGap = (currTime - time) / 1000;
		System.out.println("timeGap: " + timeGap);
		String timeStr = null;

		if (currDate.getYear() != yesDate.getYear()) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
			timeStr = sdf1.format(new Date(time));
		} else {
			if (currDate.getYear() == yesDate.getYear()
					&& currDate.getMonth() == yesDate.getMonth()
					&& currDate.getDate() == yesDate.getDate()) {
				if (timeGap > 60 * 60) {// 超过1小时
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
					timeStr = sdf.format(new Date(time));
				} else {// 1小时内
					if (timeGap > 60) {
						// Integer division truncates, e.g. 119 seconds gives 1 and 3600 seconds
						// gives 60; exactly 60 seconds stays just now.
						timeStr = timeGap / 60 + "分钟前";
					} else {// 1分钟内
						timeStr = "刚刚";
					}
				}
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
				timeStr = sdf.format(new Date(time));
			}
		}
		return timeStr;
	}
}
