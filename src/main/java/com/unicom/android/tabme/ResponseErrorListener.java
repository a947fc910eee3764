/*
 * On a Volley error, clears the running flag on the owner's network client, the same flag the
 * balance listener clears on success.
 */
package com.unicom.android.tabme;

class ResponseErrorListener implements com.android.volley.Response.ErrorListener {

	final MineCenterActivity owner;
	
	ResponseErrorListener(MineCenterActivity mine) {
		this.owner = mine;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError arg0) {
        owner.netClient.setRunning(false);
        arg0.getMessage();
	}

}
