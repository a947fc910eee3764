package com.unicom.android.game;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.unicom.android.actions.ExitManager;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final AdBannerManager owner;
	private final Activity activity;
	
	BackKeyListener(AdBannerManager owner, Activity activity){
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// While pendingShow is set, back only clears it and keeps the dialog. A later press dismisses
		// it and may exit. Back is always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (owner.pendingShow) {
				owner.pendingShow = false;
			} else {
				owner.bannerDialog.dismiss();
				if (ExitManager.getInstance().isBackPressed()) {
					ExitManager.getInstance().exitOnBackPressed(activity);
				}
			}
			
			return true;
		}
		return false;
	}
};
