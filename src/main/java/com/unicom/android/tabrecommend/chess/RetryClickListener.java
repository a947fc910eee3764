/*
 * Retry from the error view calls loadChessList(false), which shows the full-page loading view and
 * requests the current pageNum again.
 */
package com.unicom.android.tabrecommend.chess;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ChessListErrorListener listener;

	RetryClickListener(ChessListErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.loadChessList(false);
	}

}
