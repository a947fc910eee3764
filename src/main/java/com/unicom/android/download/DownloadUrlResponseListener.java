/*
 * Handles the server reply to a download-URL request and parses the JSON into a DownloadResult.
 * When "result" is 0 and "downURL" is non-empty, it passes the URL and its action to
 * startDownloadWithUrl. Any other reply follows the same recovery as the error listener: a toast,
 * clearing the pending mark, and restoring the state.
 */
package com.unicom.android.download;

import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

class DownloadUrlResponseListener implements com.android.volley.Response.Listener {

	final DownloadClickListener owner;
	private final DownloadAction action;

	DownloadUrlResponseListener(DownloadClickListener owner,
			final DownloadAction action) {
		this.owner = owner;
		this.action = action;
	}

	public void handleResponse(String s) {
		owner.statistics.setRunning(false);
		Logger2.info(DownloadClickListener.class.getSimpleName(),
				"downloadInfoStr=" + s);
		JSONObject jsonobject;
		try {
			jsonobject = new JSONObject(s);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			jsonobject = null;
		}
		// an unparsable response is handled as a failed lookup
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}
		DownloadResult info = new DownloadResult();
		// optInt and optString return 0 and "" for missing keys. For example, a reply of
		// {"result":0} leaves downloadUrl empty and falls to the failure branch, and so does a bad
		// reply replaced by the empty object.
		info.result = jsonobject.optInt("result");

		info.productId = jsonobject.optString("productIndex");
		info.desc = jsonobject.optString("desc");
		info.downloadUrl = jsonobject.optString("downURL");
		Logger2.info(DownloadClickListener.class.getSimpleName(),
				info.downloadUrl);

		if (info.result == 0 && !TextUtils.isEmpty(info.downloadUrl)) {

			owner.startDownloadWithUrl(action, info.downloadUrl);
		} else {
			Toast.makeText(ApplicationTool.getInstance(), "获取下载地址失败",
					Toast.LENGTH_SHORT).show();
			owner.manager.dismissPending(owner.gameInfo
					.parseProductId());
			// Update requests go back to the UPDATE state, while the others fall back to -1.
			if (action.equals(DownloadAction.UPDATE)) {
				owner.gameInfo.downloadState = DownloadStatus.UPDATE.ordinal();
			} else {
				owner.gameInfo.downloadState = -1;
			}

			owner.listener.onStatusChanged(owner.gameInfo.downloadState);
		}
	}

	/**
	 * The response must be a String; it is cast before parsing.
	 */
	public void onResponse(Object obj) {
		handleResponse((String) obj);
	}
}
