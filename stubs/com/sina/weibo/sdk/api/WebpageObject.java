// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// a web page part.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

	public String defaultText;
}
