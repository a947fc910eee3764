package com.unicom.android.network;

import com.android.a.aa;
import com.android.a.u;

/**
 * Used after a cache hit, when the caller already has data; network errors are ignored.
 */
class SilentErrorListener implements u {

	final RequestStarter requestStarter;

	SilentErrorListener(final RequestStarter requestStarter) {
		this.requestStarter = requestStarter;
	}

	@Override
	public void onErrorResponse(aa error) {
	}
}
