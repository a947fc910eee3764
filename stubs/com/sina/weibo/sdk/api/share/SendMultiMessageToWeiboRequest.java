// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// a request with several parts.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

	public WeiboMultiMessage multiMessage;

	@Override
	String text() {
		StringBuilder text = new StringBuilder();
		for (BaseMediaObject part : new BaseMediaObject[] { multiMessage.textObject, multiMessage.imageObject,
				multiMessage.mediaObject }) {
			if (part != null && part.shareText().length() > 0) {
				text.append(text.length() > 0 ? "\n" : "").append(part.shareText());
			}
		}
		return text.toString();
	}
}
