/*
 * Volley error callback for the owner's requests; it ignores the error, so the owner's state stays
 * unchanged.
 */
package com.unicom.android.game;

class ErrorResponseListener implements com.android.volley.Response.ErrorListener {
	final AdBannerManager owner;
	
	ErrorResponseListener(AdBannerManager owner){
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}
}
