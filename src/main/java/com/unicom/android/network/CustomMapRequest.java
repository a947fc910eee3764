package com.unicom.android.network;

import com.android.a.a.x;
import com.android.a.u;
import com.android.a.v;

import java.util.Map;

class CustomMapRequest extends x {

	final RequestStarter requestStarter;

	private final Map params;

	CustomMapRequest(final RequestStarter requestStarter, final String url,
			final v listener, final u errorListener, final Map params) {
		super(url, listener, errorListener);
		this.requestStarter = requestStarter;
		this.params = params;
	}

	/**
	 * Returns the caller's map itself, so changes made after construction are seen. A null map
	 * stays null.
	 */
	@Override
	public Map g() {
		return params;
	}
}
