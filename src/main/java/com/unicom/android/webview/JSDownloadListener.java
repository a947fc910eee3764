/*
 * Passes download callbacks into the page shown by a WoWebView. Each progress update runs the
 * page's setProgress JavaScript function with the game's productId and the percent, while the
 * other callbacks only log or do nothing. The constructor keeps just the game info and the web
 * view.
 */
package com.unicom.android.webview;

import android.util.Log;

import com.unicom.android.download.DownloadAction;
import com.unicom.android.download.DownloadListener2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.model.GameInfo;

public class JSDownloadListener implements DownloadListener2{
	private GameInfo mGameBaseInfo;
	private WoWebView mWoWebView;

	
	public JSDownloadListener(DownloadAction downloadAction,	GameInfo mGameBaseInfo,WoWebView webView, int position) {
		this.mGameBaseInfo = mGameBaseInfo;
		this.mWoWebView=webView;
	}

	@Override
	public void onStarts() {
		
		Log.d("", "start");
		
	}

	@Override
	public void onProgress(DownloadProgress downloadProgress) {
		long progress = downloadProgress.percent;
		// For productId "42" at 37 percent this loads javascript:setProgress('42','37'). It needs
		// the WoWebView to be inflated already, because getWebView returns the inner WebView that
		// is found in onFinishInflate.
		mWoWebView.getWebView().loadUrl("javascript:setProgress('"+mGameBaseInfo.productId+"','"+progress+"')");
	}

	@Override
	public void onComplete() {
		Log.d("", "complete");
	}

	@Override
	public void onPause() {
		Log.d("", "pause");
	}

	@Override
	public void onError(int errorCode) {
	}

	@Override
	public void onCancel() {
		Log.d("", "cancel");
		
	}

	@Override
	public void onNotificationClicked() {
		
	}
	
	
	
	
}
