/*
 * Handles a failed game-list request by marking the dispatcher stopped and clearing
 * loadingLocalApps, so the next deliverGames starts a new local app load.
 */
package com.unicom.android.tabme.minemanager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyGameListErrorListener implements Response.ErrorListener{
	final MineGameManager manager;
	MyGameListErrorListener(MineGameManager manager){
		this.manager=manager;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		String str=error.getMessage();
		manager.loadingLocalApps=false;
		manager.dispatcher.setStarted(false);
	}

}
