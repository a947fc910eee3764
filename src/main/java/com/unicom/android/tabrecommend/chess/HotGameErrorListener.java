/*
 * On a failed hot-game request, only the separate loader's running flag is cleared; no error view
 * is shown and the list gets no header.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.network.RequestStarter;

/**
 * 热门游戏
 */
class HotGameErrorListener implements Response.ErrorListener {
	final ChessActivity activity;
	private final RequestStarter loader;

	HotGameErrorListener(ChessActivity activity, RequestStarter loader) {
		this.activity = activity;
		this.loader = loader;
	}

	public void onErrorResponse(VolleyError error) {
		loader.setRunning(false);
	}
}
