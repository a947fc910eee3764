package com.sina.weibo.sdk.api.a;

import android.content.Context;

/**
 * Api生成工厂类
 * 
 */
public class r {

	/**
	 * 生成api实例.
	 * 
	 * @param context
	 *            the context
	 * @param apikey
	 *            the apikey
	 * @param debug
	 *            the debug
	 * @return the api
	 */
	public static i a(Context context, String apikey,
			boolean debug) {
		return new q(context, apikey, debug);
	}
}
