/*
 * Cancel button for tipType 2: it only dismisses, so the caller's listener is not run and
 * confirmed stays false.
 */
package com.unicom.android.actions;

import android.view.View;

class WatchCancelListenerMode2 implements View.OnClickListener{
	final VideoPlayTipDialog dialog;
	
	WatchCancelListenerMode2(VideoPlayTipDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
