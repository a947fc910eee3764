/*
 * Cancel button for tipType 1: it only dismisses, so the caller's listener is not run and
 * confirmed stays false.
 */
package com.unicom.android.actions;

import android.view.View;

class WatchCancelListenerMode1 implements View.OnClickListener{
	final VideoPlayTipDialog dialog;
	
	WatchCancelListenerMode1(VideoPlayTipDialog dialog){
		this.dialog =dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
