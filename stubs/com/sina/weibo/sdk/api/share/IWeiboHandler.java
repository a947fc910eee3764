// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// who gets the Weibo app's answer.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	interface Response {
		void onResponse(BaseResponse response);
	}
}
