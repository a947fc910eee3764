package com.unicom.android.manager;

import android.view.View;

import com.unicom.android.download.data.DownloadRecord;

/**
 * Forwards a card click to the owner's showMoreMenu with the record, adapter and keepOpen flag
 * that were captured at construction.
 */
class PlayCardClickListener implements View.OnClickListener {
	final PlayCardViewMyApps owner;
	private final DownloadRecord info;
	private final ManagerAdapter item;
	private final boolean keepOpen;

	PlayCardClickListener(PlayCardViewMyApps owner, DownloadRecord info, ManagerAdapter item, boolean keepOpen) {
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
