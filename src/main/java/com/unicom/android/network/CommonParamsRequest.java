package com.unicom.android.network;

import android.content.Context;

import com.android.a.a.x;
import com.android.a.u;
import com.android.a.v;

import java.util.Map;

class CommonParamsRequest extends x {

	final RequestStarter requestStarter;

	private final Context context;

	CommonParamsRequest(final RequestStarter requestStarter, final String url,
			final v listener, final u errorListener, final Context context) {
		super(url, listener, errorListener);
		this.requestStarter = requestStarter;
		this.context = context;
	}

	/**
	 * Returns RequestUtils.buildHeaders for the stored context, with null as the second argument.
	 * The context is held as long as the request lives.
	 */
	@Override
	public Map g() {
		return RequestUtils.buildHeaders(context, null);
	}
}
