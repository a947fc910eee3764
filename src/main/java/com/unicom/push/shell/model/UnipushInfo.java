package com.unicom.push.shell.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One push message as the shell hands it to the app in the extra "push_message" of the
 * RECEIVE broadcast.
 */
public class UnipushInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public long pushId;
	public byte pushType;
	public byte displayType;
	public byte showType;
	public String title;
	public String desc;
	public String iconUrl;
	public String name;
	public long linkId;
	public String resType;
	public String pushUrl;
	public String packageName;
	public String versionCode;
	public String versionName;
	public String resSize;
	public String downloadUrl;
	public Map<String, String> ext = new HashMap<String, String>();

	public long getPushId() {
		return pushId;
	}

	public byte getPushType() {
		return pushType;
	}

	public byte getDisplayType() {
		return displayType;
	}

	public byte getShowType() {
		return showType;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public Map<String, String> getExt() {
		return ext;
	}

	@Override
	public String toString() {
		return "UnipushInfo [pushId=" + pushId + ", pushType=" + pushType + ", displayType=" + displayType
				+ ", showType=" + showType + ", title=" + title + ", desc=" + desc + ", linkId=" + linkId
				+ ", pushUrl=" + pushUrl + ", ext=" + ext + "]";
	}
}
