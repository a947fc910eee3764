// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// a share request.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

	public String transaction;

	/** The text of the message, as the Weibo app gets it. */
	abstract String text();
}
