/*
 * Handles the popup's uninstall entry. It builds an ACTION_DELETE intent with a package URI for
 * the bound update row's package, dismisses the popup and starts the platform's uninstall screen.
 */
package com.unicom.android.manager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

class UninstallClickListener implements View.OnClickListener {
	final UpdateItemView owner;
	private final PopupWindow popupWindow;

	UninstallClickListener(UpdateItemView owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		// For a package named com.example.game the URI is "package:com.example.game".
		Intent originIntent = new Intent(
				Intent.ACTION_DELETE,
				Uri.parse("package:" + owner.item.updateModel.packageName));
		this.popupWindow.dismiss();
		this.owner.mContext.startActivity(originIntent);
	}
}
