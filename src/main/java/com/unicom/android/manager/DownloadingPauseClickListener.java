/*
 * Handles the popup action that cancels a download through the owner's download manager. It
 * refreshes the list when needed, closes the popup, and reports the event with the record's name,
 * package, id, sources, index, total bytes and URL.
 */
package com.unicom.android.manager;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.unicom.android.analytics.StatReporter;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.data.DownloadRecord;

class DownloadingPauseClickListener implements View.OnClickListener {
	final PlayCardViewMyAppsDownloading owner;
	private final DownloadRecord info;
	private final BaseAdapter adapter;
	private final PopupWindow window;

	DownloadingPauseClickListener(PlayCardViewMyAppsDownloading owner, DownloadRecord info, BaseAdapter adapter, PopupWindow popWindow) {
		this.owner = owner;
		this.info = info;
		this.adapter = adapter;
		window = popWindow;
	}
	
	@Override
	public void onClick(View v) {
		owner.downloadManager.cancel(info.productId, info.packageName);
		// The state is read after cancel returns. The adapter is refreshed only if the record is
		// PAUSED at that point.
		if (info.state == DownloadStatus.PAUSED.ordinal()) {
			adapter.notifyDataSetChanged();
		}
		window.dismiss();
		StatReporter.reportDownload("7", info.appName, info.packageName, String.valueOf(info.productId), info.source,"", "", info.pathSource,"", info.downloadIndex,0, info.progress.totalBytes, info.downloadUrl);
	}
}
