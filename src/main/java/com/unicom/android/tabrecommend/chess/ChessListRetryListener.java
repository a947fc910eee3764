/*
 * Retry action for the chess list's error panel. It requests the current pageNum again, which was
 * not advanced by the failure, as a first-page load so the loading state shows again.
 */
package com.unicom.android.tabrecommend.chess;

import android.view.View;

class ChessListRetryListener implements View.OnClickListener {

			final ChessListErrorListener2 errorListener;
			
			ChessListRetryListener(ChessListErrorListener2 errorListener){
				this.errorListener=errorListener;
			}
			
			@Override
			public void onClick(View v) {
				errorListener.tab.requestChessList(false);
			}
		}
