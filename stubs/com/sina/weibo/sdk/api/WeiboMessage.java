// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// a message of one part, for old Weibo clients.
package com.sina.weibo.sdk.api;

public class WeiboMessage {

	public BaseMediaObject mediaObject;
}
