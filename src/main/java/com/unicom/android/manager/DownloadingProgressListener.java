/*
 * Refreshes the owning list on every download lifecycle callback so that rows re-read their
 * progress and state. The error code and progress object are not inspected, and notification
 * clicks do nothing.
 */
package com.unicom.android.manager;

import android.widget.BaseAdapter;

import com.unicom.android.download.DownloadListener2;
import com.unicom.android.download.DownloadProgress;

class DownloadingProgressListener implements DownloadListener2 {
	final PlayCardViewMyAppsDownloading owner;
	BaseAdapter adapter;

	DownloadingProgressListener(PlayCardViewMyAppsDownloading owner, BaseAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void onCancel() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onComplete() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(final int m) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onProgress(final DownloadProgress object) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onStarts() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onNotificationClicked() {
		
	}
}
