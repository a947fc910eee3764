/*
 * Handles the popup's open entry. It dismisses the popup, asks the package manager for a launch
 * intent for the bound update row's package, and starts it when one exists.
 */
package com.unicom.android.manager;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class OpenAppClickListener implements View.OnClickListener {
	final UpdateItemView owner;
	private final PopupWindow popupWindow;

	OpenAppClickListener(UpdateItemView owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		// Dismissed first, so the popup closes even when no launch intent is found.
		this.popupWindow.dismiss();
		Intent intent = this.owner.mContext.getPackageManager()
				.getLaunchIntentForPackage(owner.item.updateModel.packageName);
		// Packages without a launcher activity have no launch intent.
		if (intent != null) {
			this.owner.mContext.startActivity(intent);
		}
	}
}
