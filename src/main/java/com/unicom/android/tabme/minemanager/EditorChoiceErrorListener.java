/*
 * Handles a failed editor-choice request by clearing the manager's starter running flag; nothing
 * is delivered to the game list callback.
 */
package com.unicom.android.tabme.minemanager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditorChoiceErrorListener implements Response.ErrorListener{
	final MineGameManager manager;
	EditorChoiceErrorListener(MineGameManager manager){
		this.manager=manager;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		manager.starter.setRunning(false);
	}

}
