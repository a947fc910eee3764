/*
 * Holds one gift parsed from the list response, with its start and end times kept as raw long
 * values. Display text for those times is produced by DateFormatter.formatDateDots on each getter
 * call, so nothing is cached and a changed time shows on the next call.
 */
package com.unicom.android.tabgift.model;

import com.unicom.android.log.DateFormatter;

import java.io.Serializable;

public class Gift implements Serializable {

    private String iconUrl;
    private int giftId;
    private String title;
    private long startTime;
    private long endTime;
    private String coupon;

	public String getStartTimeText() {
		return DateFormatter.formatDateDots(startTime);
	}

	public void setGiftId(int optInt) {
		this.giftId = optInt;
	}

	public void setStartTime(long optLong) {
		this.startTime = optLong;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getEndTimeText() {
		return DateFormatter.formatDateDots(endTime);
	}

	public void setTitle(String optString) {
		this.title = optString;
	}

	public void setEndTime(long optLong) {
		this.endTime =optLong;
	}

	public int getGiftId() {
		return giftId;
	}

	public String getTitle() {
		return title;
	}


	public void setCoupon(String optString) {
		this.coupon = optString;
	}

	public String getCoupon() {
		return coupon;
	}

	public void setIconUrl(String string) {
		this.iconUrl = string;
	}

}
