package com.unicom.push.shell;

import org.json.JSONObject;

/** What the push core's message client reports to the push service. */
public interface ReceiveEvent {

	void onConnectError(int errorCode, String message);

	void onConnectSuccess();

	void onError(int errorCode);

	void onReceive(JSONObject jsonObject);

	void onReceiveAppSetting(JSONObject jsonObject);

	void onUpdateAvailable(String url, String md5);
}
