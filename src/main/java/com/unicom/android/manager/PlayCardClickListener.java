package com.unicom.android.manager;

import android.view.View;

import com.unicom.android.download.data.DownloadRecord;

/**
 * Opens the more menu for one finished-download card, using the record captured when the card was
 * bound.
 */
class PlayCardClickListener implements View.OnClickListener {
	final PlayCardViewMyApps owner;
	private final DownloadRecord info;
	private final ManagerAdapter item;
	private final boolean keepOpen;

	PlayCardClickListener(PlayCardViewMyApps owner2, DownloadRecord object, ManagerAdapter item2, boolean keepOpen) {
		owner = owner2;
		this.info = object;
		this.item = item2;
		this.keepOpen = keepOpen;
	}
	
	@Override
	public void onClick(View v) {
		owner.showMoreMenu(v, info, item, keepOpen);
	}
}
