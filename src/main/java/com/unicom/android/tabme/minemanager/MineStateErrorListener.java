/*
 * Handles a failed event-page request by clearing the fragment's starter running flag; the items
 * and the list view are left unchanged.
 */
package com.unicom.android.tabme.minemanager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineStateErrorListener implements Response.ErrorListener{
	final MineStateFragment fragment;
	MineStateErrorListener(MineStateFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.starter.setRunning(false);
		String message=error.getMessage();
	}

}
