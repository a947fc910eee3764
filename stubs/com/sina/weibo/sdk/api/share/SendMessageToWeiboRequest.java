// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// a request with one part.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {

	public WeiboMessage message;

	@Override
	String text() {
		return message.mediaObject == null ? "" : message.mediaObject.shareText();
	}
}
