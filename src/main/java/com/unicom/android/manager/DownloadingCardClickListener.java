/*
 * Forwards a click on a downloading card to the owner's more-menu. It passes the download record,
 * adapter and keepOpen flag that were fixed at construction.
 */
package com.unicom.android.manager;

import android.view.View;

import com.unicom.android.download.data.DownloadRecord;

class DownloadingCardClickListener implements View.OnClickListener {
	final PlayCardViewMyAppsDownloading owner;
	private final DownloadRecord info;
	private final ManagerAdapter item;
	private final boolean keepOpen;

	DownloadingCardClickListener(PlayCardViewMyAppsDownloading owner, DownloadRecord info, ManagerAdapter item, boolean keepOpen) {
		this.owner = owner;
		this.info = info;
		this.item = item;
		this.keepOpen = keepOpen;
	}
	
	@Override
	public void onClick(View v) {
		owner.showMoreMenu(v, info, item, keepOpen);
	}
}
