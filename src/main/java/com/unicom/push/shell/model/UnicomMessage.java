package com.unicom.push.shell.model;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * A message of the push core as the shell sees it. The core fills it through the setters
 * (ShellReflect.convert / displayMessage hand it over as a plain Object); the push info travels
 * as JSON text, so no class crosses the core's class loader.
 */
public class UnicomMessage {

	private String appkey = "";
	private long pushid;
	private int messageId;
	private long delay;
	private long received;
	private UnipushInfo pushInfo = new UnipushInfo();

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public long getPushid() {
		return pushid;
	}

	public void setPushid(long pushid) {
		this.pushid = pushid;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public long getDelay() {
		return delay;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public long getReceived() {
		return received;
	}

	public void setReceived(long received) {
		this.received = received;
	}

	public UnipushInfo getPushInfo() {
		return pushInfo;
	}

	/** Fills the push info from JSON whose keys are the field names of UnipushInfo. */
	public void setPushInfo(String json) throws Exception {
		JSONObject object = new JSONObject(json);
		UnipushInfo info = new UnipushInfo();
		for (Field field : UnipushInfo.class.getFields()) {
			String key = field.getName();
			if (!object.has(key)) {
				continue;
			}
			Class<?> type = field.getType();
			if (type == long.class) {
				field.setLong(info, object.getLong(key));
			} else if (type == byte.class) {
				field.setByte(info, (byte) object.getInt(key));
			} else if (type == String.class) {
				field.set(info, object.getString(key));
			}
		}
		JSONObject ext = object.optJSONObject("ext");
		if (ext != null) {
			for (Iterator<String> keys = ext.keys(); keys.hasNext();) {
				String key = keys.next();
				info.ext.put(key, ext.getString(key));
			}
		}
		pushInfo = info;
	}
}
