/*
 * Represents a gift coupon type read from server JSON. parseCoupon fills each field with opt*
 * getters and hands the qualifications array to Charge.parseList, and parseCouponList applies
 * parseCoupon to every element of an array. Start and end times stay private, set by parsing or by
 * the setters and read back as dotted dates.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.unicom.android.log.DateFormatter;

/**
 * 礼品种类
 */
public class Coupon extends BaseBean {

	public int couponId;
	public String title;
	public String description;
	public String usage;
	private long startTime;
	private long endTime;
	public int leftPercent;
	public int receiveStatus;
	public String desc;
	public int leftCount;
	public int resCount;
	/**
	 * Read from the key coupon rather than a key matching the field name.
	 */
	public String couponCode;

	public ArrayList qualifications;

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

	public void setEndTime(long end) {
		this.endTime = end;
	}

	public String endTimeText() {
		return DateFormatter.formatDateDots(endTime);
	}

	public void setStartTime(long start) {
		this.startTime = start;
	}

	public static Coupon parseCoupon(JSONObject data) {
		if (data == null) {
			return null;
		}
		Coupon coupon = new Coupon();
		coupon.couponId = data.optInt("");
		coupon.title = data.optString("title");
		coupon.description = data.optString("description");
		coupon.usage = data.optString("usage");
		coupon.startTime = data.optLong("start_time");
		coupon.endTime = data.optLong("end_time");
		coupon.leftPercent = data.optInt("left_percent");
		coupon.receiveStatus = data.optInt("receive_status");
		coupon.desc = data.optString("desc");
		coupon.leftCount = data.optInt("left_count");
		coupon.resCount = data.optInt("res_count");
		coupon.couponCode = data.optString("coupon");

		// optJSONArray gives null when qualifications is absent or holds a non-array value, and
		// that result is passed to Charge.parseList unchanged.
		coupon.qualifications = Charge.parseList(data
				.optJSONArray("qualifications"));
		return coupon;
	}

	/**
	 * Returns null for a null array. The loop stops at the first element that is not a JSON
	 * object: the exception is printed and the coupons parsed so far are returned.
	 */
	public static ArrayList parseCouponList(JSONArray data) {
		if (data == null) {
			return null;
		} else {
			ArrayList list = new ArrayList();
			if (data != null) {
				try {
					for (int i = 0; i < data.length(); i++) {
						Coupon ad = parseCoupon(data.getJSONObject(i));
						if (ad != null) {
							list.add(ad);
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
