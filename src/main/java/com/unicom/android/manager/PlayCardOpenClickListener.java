/*
 * Opens the detail page for a downloaded record from its popup menu, then closes the popup.
 */
package com.unicom.android.manager;

import android.view.View;
import android.widget.PopupWindow;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.model.GameInfo;

class PlayCardOpenClickListener implements View.OnClickListener {
	final PlayCardViewMyApps owner;
	private final DownloadRecord info;
	private final PopupWindow window;

	PlayCardOpenClickListener(PlayCardViewMyApps owner, DownloadRecord info, PopupWindow popWindow) {
		this.owner = owner;
		this.info = info;
		window = popWindow;
	}

	@Override
	public void onClick(View v) {
		// Only the product id (as text) and the app name are set, and no source tags are passed.
		GameInfo item = new GameInfo();
		item.productId = String.valueOf(info.productId);
		item.gameName = info.appName;
		ActivityLauncher.openDetail(owner.getContext(), item, new String[0]);
		window.dismiss();
	}
}
