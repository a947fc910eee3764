/*
 * Volley error handler for the login sync request: it clears the request's running flag and resets
 * the AccountManager's state, leaving stored login preferences unchanged.
 */
package com.unicom.android.login;

class LoginErrorListener2 implements com.android.volley.Response.ErrorListener {
	final AccountManager host;

	LoginErrorListener2(final AccountManager host) {
		this.host = host;
	}

	public void onErrorResponse(final com.android.volley.VolleyError error) {
		host.syncRequest.setRunning(false);
		host.resetState();
		error.getMessage();
	}
}
