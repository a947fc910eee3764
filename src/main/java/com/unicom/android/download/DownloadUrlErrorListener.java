/*
 * Handles a failed download-URL request. It clears the running flag, shows a failure toast and
 * removes the pending mark. It then sets the state to the UPDATE ordinal for update requests or -1
 * for others, and reports it to the owner's listener.
 */
package com.unicom.android.download;

import android.widget.Toast;

import com.unicom.android.head.ApplicationTool;

class DownloadUrlErrorListener implements com.android.volley.Response.ErrorListener {

	final DownloadClickListener owner;
	private final DownloadAction action;

	DownloadUrlErrorListener(DownloadClickListener owner,
			final DownloadAction action) {
		this.owner = owner;
		this.action = action;
	}

	public void onErrorResponse(com.android.volley.VolleyError volleyError) {
		owner.statistics.setRunning(false);
		Toast.makeText(ApplicationTool.getInstance(), "获取下载地址失败",
				Toast.LENGTH_SHORT).show();
		owner.manager.dismissPending(owner.gameInfo.parseProductId());
		if (action.equals(DownloadAction.UPDATE)) {
			owner.gameInfo.downloadState = DownloadStatus.UPDATE.ordinal();
		} else {
			owner.gameInfo.downloadState = -1;
		}

		owner.listener.onStatusChanged(owner.gameInfo.downloadState);
	}
}
