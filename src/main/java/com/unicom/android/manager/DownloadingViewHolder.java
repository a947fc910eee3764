/*
 * Holder kept in a downloading row's tag, caching the row view and its owning adapter.
 */
package com.unicom.android.manager;

final class DownloadingViewHolder {
	public PlayCardViewMyAppsDownloading view;
	final ManagerAdapter adapter;

	DownloadingViewHolder(ManagerAdapter adapter) {
		this.adapter = adapter;
	}
}
