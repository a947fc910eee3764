package com.unicom.android.network;

import com.android.a.aa;
import com.android.a.u;

/**
 * Used on a cache miss, so the caller's error listener learns the network request failed.
 */
class ForwardErrorListener implements u {

	final RequestStarter requestStarter;

	private final u errorListener;

	ForwardErrorListener(final RequestStarter requestStarter, final u errorListener) {
		this.requestStarter = requestStarter;
		this.errorListener = errorListener;
	}

	@Override
	public void onErrorResponse(aa error) {
		errorListener.onErrorResponse(error);
	}
}
