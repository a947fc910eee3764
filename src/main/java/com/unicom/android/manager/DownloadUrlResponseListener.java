/*
 * Handles the server's answer to a download-URL request. A zero result with a URL starts the
 * update download; anything else shows the server's message and reverts the row.
 */
package com.unicom.android.manager;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.download.DownloadResult;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.model.GameInfo;
import com.unicom.android.head.ApplicationTool;

import org.json.JSONException;
import org.json.JSONObject;

class DownloadUrlResponseListener implements Response.Listener {

	final ManagerUpdateView owner;
	private final GameInfo info;

	DownloadUrlResponseListener(ManagerUpdateView c,GameInfo appInfo) {
		owner = c;
		this.info = appInfo;
	}

	/**
	 * 处理返回的downloadUrl
	 */
	public void handleResponse(String response) {
		JSONObject jo = null;
		// Malformed text becomes an empty object, so result reads 0 and downURL reads empty. That
		// still takes the failure branch, with an empty message.
		try {
			jo = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			jo = new JSONObject();
		}
		DownloadResult result = new DownloadResult();
		result.result=jo.optInt("result");
		result.productId=jo.optString("productIndex");
		result.desc=jo.optString("desc");
		result.downloadUrl=jo.optString("downURL");

		if (result.result == 0 && !TextUtils.isEmpty(result.downloadUrl)) {
			owner.startDownload(info, result.downloadUrl);
		} else {
			Toast.makeText(ApplicationTool.getInstance(), result.desc, Toast.LENGTH_SHORT).show();
			owner.taskManager.dismissPending(info.parseProductId());
			// Setting the state back to UPDATE after clearing the pending mark lets the user
			// request the URL again.
			info.downloadState = DownloadStatus.UPDATE.ordinal();
			owner.adapter.onStatusChanged(info.downloadState);
		}
	}

	@Override
	public void onResponse(Object response) {
		// The request must deliver a String body, because the response is cast to String.
		handleResponse((String) response);
	}
}
