/*
 * Reverts an update row after the download-URL request fails: it shows a fixed message, clears the
 * product's pending mark, and sets the state back to UPDATE so the adapter redraws the row with
 * the update action again.
 */
package com.unicom.android.manager;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.model.GameInfo;
import com.unicom.android.head.ApplicationTool;

class DownloadUrlErrorListener implements Response.ErrorListener {

	final ManagerUpdateView owner;
	private final GameInfo info;

	DownloadUrlErrorListener(ManagerUpdateView c,GameInfo appInfo) {
		owner = c;
		this.info = appInfo;
	}

	/**
	 * 处理异常信息
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(ApplicationTool.getInstance(), "获取下载地址失败", Toast.LENGTH_SHORT).show();
		owner.taskManager.dismissPending(info.parseProductId());
		info.downloadState = DownloadStatus.UPDATE.ordinal();
		owner.adapter.onStatusChanged(info.downloadState);
	}
}
