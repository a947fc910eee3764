/*
 * Passes a tap on the title bar's back icon to the activity's back handler, which finishes the
 * activity.
 */
package com.unicom.android.tabrecommend.chess;

import android.view.View;

/**
 * 返回键监听器
 */
class BackClickListener implements View.OnClickListener {
	final ChessActivity activity;
	
	BackClickListener(ChessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackKeyDown();
	}

}
