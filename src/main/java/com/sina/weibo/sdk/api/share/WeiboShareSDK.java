package com.sina.weibo.sdk.api.share;

import android.content.Context;

/**
 * Api生成工厂类
 * 
 */
public class WeiboShareSDK {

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
	public static IWeiboShareAPI createWeiboAPI(Context context, String apikey,
			boolean debug) {
		return new WeiboShareAPIImpl(context, apikey, debug);
	}
}
