/*
 * Shows the page named by the "webview_url" extra in an embedded WebView, with JavaScript, zoom
 * and cookies turned on; without that extra the activity finishes at once. onCreate takes the
 * network client and the download manager from the UnicomApp instance, then wires the buttons, the
 * chrome and page clients, a JavaScript bridge and a download listener, each given this activity.
 * Those helpers reach the private fields through the static accessors, and setCallback is the only
 * code here that assigns callback. The back key steps through the WebView history before leaving,
 * and the refresh menu item reloads the page.
 */
package com.unicom.android.game.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import unnamed.ApiClient;

import unnamed.AppInfo;
import unnamed.LeftButtonListener;
import unnamed.ActionButtonListener;
import unnamed.WebChromeHandler;
import unnamed.WebPageClient;
import unnamed.DownloadHandler;
import unnamed.JsBridge;
import unnamed.DownloadQueue;
import unnamed.DownloadManager;

/**
 * The lint warning is suppressed because onCreate enables JavaScript on the WebView.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class WebViewActivity extends ActionBarActivity {

	// accessors used by the listener and client classes
	public static AppInfo getCallback(WebViewActivity activity) {
		// Stays null until setCallback has been called.
		return activity.callback;
	}

	public static WebView getWebView(WebViewActivity activity) {
		return activity.webView;
	}
	
	public static Button getActionButton(WebViewActivity activity) {
		return activity.actionButton;
	}
	
	public static LinearLayout getContainer(WebViewActivity activity) {
		return activity.container;
	}
	
	public static ApiClient getUnicunApi(WebViewActivity activity) {
		return activity.unicunApi;
	}
	
	public static DownloadQueue getDownloadQueue(WebViewActivity activity) {
		return activity.downloadQueue;
	}
	
	public static DownloadManager getDownloadManager(WebViewActivity activity) {
		return activity.downloadManager;
	}
	
	public static void setCallback(WebViewActivity activity, AppInfo callback) {
		activity.callback = callback;
	}

	private Button leftButton;
	private Button actionButton;
	private String title;
	private String url;
	private AppInfo callback;
	
	private WebView webView;
	private LinearLayout container;
	private ApiClient unicunApi;
	private DownloadManager downloadManager;
	private DownloadQueue downloadQueue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unicunApi = UnicomApp.getInstance().getNetworkClient();
		downloadManager = UnicomApp.getInstance().getDownloadManager();
		// Both fields refer to the same object, exposed through two types.
		downloadQueue = downloadManager;
		setContentView(R.layout.webview_activity);
		leftButton = (Button) findViewById(R.id.leftButton);
		actionButton = (Button) findViewById(R.id.actionButton);
		webView = (WebView) findViewById(R.id.webView);
		container = (LinearLayout) findViewById(R.id.container);
		leftButton.setOnClickListener(new LeftButtonListener(this));
		actionButton.setOnClickListener(new ActionButtonListener(this));
		webView.setWebChromeClient(new WebChromeHandler(this));
		// Page scripts can call the JsBridge object under the global name "valronor". It is
		// registered before loadUrl, so the first page load already sees it.
		webView.addJavascriptInterface(new JsBridge(this, this), "valronor");
		webView.setWebViewClient(new WebPageClient(this));
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_blue_latice));
		
		// The title comes from "webview_title" when present; otherwise a fixed default title is
		// used.
		if (this.getIntent().hasExtra("webview_title")) {
			title = this.getIntent().getStringExtra("webview_title");
			actionBar.setTitle(title);
		} else {
			actionBar.setTitle("详情查看");
		}
		
		if (this.getIntent().hasExtra("webview_url")) {
			url = this.getIntent().getStringExtra("webview_url");
			webView.setVisibility(View.VISIBLE);
			actionButton.setEnabled(false);
			WebSettings webSettings = webView.getSettings();
			// A wide viewport together with overview mode makes a page lay out at its declared
			// width and start zoomed out to fit the screen.
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			CookieManager.getInstance().setAcceptCookie(true);
			// A scale of 0 leaves the initial zoom to the WebView's default behaviour, which works
			// together with the overview settings above.
			webView.setInitialScale(0);
			webView.loadUrl(url);
			// Downloads the page starts are passed to DownloadHandler rather than being handled by
			// the WebView itself.
			webView.setDownloadListener(new DownloadHandler(this));
			webView.requestFocus();
		} else {
			// With no URL there is nothing to show, so the activity closes even though the action
			// bar has already been set up.
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview, menu);
		// Returning the superclass result keeps the inflated menu shown.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView's own history; only when no earlier page remains does the
		// default handling close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_reflush:
			// Reloads the page currently in the WebView, which after back navigation may differ
			// from the original URL.
			webView.reload();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
