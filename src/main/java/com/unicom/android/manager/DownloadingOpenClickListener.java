/*
 * Opens the detail page for a downloading item from its popup menu, then closes the popup.
 */
package com.unicom.android.manager;

import android.view.View;
import android.widget.PopupWindow;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.model.GameInfo;

class DownloadingOpenClickListener implements View.OnClickListener {
	final PlayCardViewMyAppsDownloading owner;
	private final DownloadRecord info;
	private final PopupWindow window;

	DownloadingOpenClickListener(PlayCardViewMyAppsDownloading owner, DownloadRecord info, PopupWindow popWindow) {
		this.owner = owner;
		this.info = info;
		window = popWindow;
	}

	@Override
	public void onClick(View v) {
		// Only the product id (as text) and the app name are filled in. The detail source tag
		// marks the entry as coming from the downloading list.
		GameInfo item = new GameInfo();
		item.productId = String.valueOf(info.productId);
		item.gameName = info.appName;
		ActivityLauncher.openDetail(owner.getContext(), item, new String[]{StatConstants.DOWNLOADING_DETAIL_SOURCE});
		window.dismiss();
	}
}
