package com.unicom.android.network;

import android.content.Context;

import com.android.a.a.x;
import com.android.a.u;
import com.android.a.v;

import java.util.Map;

class CommonParamsRequest2 extends x {

	final RequestStarter requestStarter;

	private final Context context;

	CommonParamsRequest2(final RequestStarter requestStarter, final String url,
			final v listener, final u errorListener, final Context context) {
		super(url, listener, errorListener);
		this.requestStarter = requestStarter;
		this.context = context;
	}

	/**
	 * Same body as CommonParamsRequest, returning RequestUtils.buildHeaders for the context.
	 * startPostRequest builds this type.
	 */
	@Override
	public Map g() {
		return RequestUtils.buildHeaders(context, null);
	}
}
