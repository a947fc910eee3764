// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// a message of text, image and media parts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public TextObject textObject;
	public ImageObject imageObject;
	public BaseMediaObject mediaObject;
}
