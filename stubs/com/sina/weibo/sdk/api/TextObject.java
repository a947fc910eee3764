// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// a text part.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {

	public String text;

	@Override
	public String shareText() {
		return text;
	}
}
