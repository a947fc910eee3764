// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// the Weibo app's answer to a share.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	/** 0 done, 1 cancelled, 2 failed. */
	public int errCode;
}
