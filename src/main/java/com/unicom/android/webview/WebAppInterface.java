package com.unicom.android.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * The page's JavaScript bridge, added to the web view as "valronor".
 */
public class WebAppInterface {

	private final Context mContext;
	private final WoWebView mWoWebView;

	public WebAppInterface(Context context, WoWebView webView) {
		mContext = context;
		mWoWebView = webView;
	}

	/**
	 * The page's share button: title, text, link and image go to the share dialog of the activity
	 * that shows the page.
	 */
	@JavascriptInterface
	public void share(String title, String description, String url, String imageUrl) {
		if (mContext instanceof WoWebViewActivity) {
			((WoWebViewActivity) mContext).getShareHelper().setShareParams(title, description, url, imageUrl);
		}
	}

	/**
	 * Lets the page redraw its download buttons, after installs or downloads changed outside it.
	 */
	public void changeBtnSstate() {
		mWoWebView.getWebView().loadUrl("javascript:changeBtnState()");
	}
}
