/*
 * Volley error callback that ignores failures, so nothing is changed or posted.
 */
package com.unicom.android.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoopErrorListener implements Response.ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		
		
	}

}
