/*
 * Wraps an inflated WebView with a loading indicator and back and refresh buttons, and builds the
 * query parameters added to the pages it loads. onFinishInflate finds the child views and then
 * configures the WebView, so the load methods and getWebView can only be used after inflation.
 * getH5Para gathers device and account values, and zuzhuangsuipian turns them into a query-string
 * suffix. The loadUrl variants join that suffix to the base URL, record it in mUrl and hand it to
 * the WebView, and page titles flow back through OnWoWebViewListener.
 */
package com.unicom.android.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.log.DeviceInfo;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.Logger2;
import com.unicom.android.network.RequestUtils;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WoWebView extends RelativeLayout {
	Context mContext;

	private String mUrl;
	WebView mWebView;
	LinearLayout mLayLoading;
	private   Button mBtnBack;
	private   Button mBtnRefresh;
	OnWoWebViewListener onWoWebViewListener;
	private WebAppInterface mAppInterface;

	public WoWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Collects device, channel and account values for H5 pages. The caller's map is added last
	 * with putAll, so a caller key such as "IMEI" replaces the collected value; a null or empty
	 * map adds nothing.
	 */
	public static Map getH5Para(Context context, Map map) {
		Map param = new HashMap();
		String preassemble = "wogame_" + DeviceUtil.getProductCode(context) + "_"
				+ DeviceUtil.getVersionName(context) + "_"
				+ (String) PrefKeys.channelId.get();
		param.put("preassemble", preassemble);
		param.put("phone_num", (String) PrefKeys.vpnPhoneNum.get());
		param.put("usercode", (String) PrefKeys.vpnPhoneNum.get());
		
		// When logged in, the IMSI comes from the current account, and the device IMSI is used
		// instead if that lookup throws.
		if ((Boolean) PrefKeys.loginState.get()) {
			try {
				param.put("IMSI", UnipayAccountPlatform.getSilentAPI()
						.getCurrentUserInfo().getImsi());
			} catch (Exception e) {
				param.put("IMSI", DeviceUtil.getImsi(context));
			}
		} else {
			param.put("IMSI", DeviceUtil.getImsi(context));
		}
		
		param.put("", "");
		param.put("IMEI", DeviceUtil.getImei(context));
		
		String agent =DeviceInfo.getBrand()+" "+DeviceInfo.getModel();
		param.put("agent", agent);
		// userInfo stays null when the silent API is absent or throws, and nick_name and user_id
		// are then left out.
		UserInfo userInfo;
		try {
			if (UnipayAccountPlatform.getSilentAPI() != null) {
				userInfo = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();
			} else {
				userInfo = null;
			}
		} catch (Exception e) {
			userInfo = null;
		}
		if (userInfo != null) {
			param.put("nick_name", userInfo.getNickname());
			param.put("user_id", userInfo.getUserId());
		}
		
		param.put("UUID", (String) PrefKeys.uuid.get());
		
		param.put("", DeviceInfo.getIpAddress());
		
		if(map != null && map.size()>0){
			param.putAll(map);
		}
		
		return param;
	}

	/**
	 * Always returns a new empty map; both arguments are ignored.
	 */
	public static Map getDuiHuanPara(Context context, Map map) {
		Map param = new HashMap();
		return param;
	}

	/**
	 * Returns only the suffix, not oldUrl plus the suffix. It starts with "&" when oldUrl already
	 * has a "?" and with "?" otherwise, skips pairs whose value is empty, and appends values as
	 * given. Keys {a,b,c} with values {"1","","3"} and oldUrl "x" give "?a=1&c=3"; null arrays or
	 * unequal lengths give just "?" or "&".
	 */
	public static String zuzhuangsuipian(String oldUrl, String[] key,
			String[] value) {
		String url = oldUrl;
		if (url == null) {
			url = "";
		}
		StringBuffer addStr = new StringBuffer();
		if (url.contains("?")) {
			addStr.append("&");
		} else {
			addStr.append("?");
		}
		if (key != null && value != null && key.length == value.length) {
			int length = key.length;
			for (int i = 0; i < length; i++) {
				if (!TextUtils.isEmpty(value[i])) {
					// The separator depends on the index, not on whether a pair was already
					// written, so an empty first value followed by b=2 gives "?&b=2".
					if (i != 0) {
						addStr.append("&");
					}
					addStr.append(key[i]).append("=").append(value[i]);
				}

			}
		}
		return addStr.toString();
	}

	/**
	 * 组装碎片
	 */
	public static String zuzhuangsuipian(String oldUrl, Map map) {
		String url = oldUrl;
		if (url == null) {
			url = "";
		}
		StringBuffer addStr = new StringBuffer();
		if (map != null && map.size()>0) {
			int i=0;
			Iterator<String> it = map.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				if(i==0){
					if (url.contains("?")) {
						addStr.append("&");
					} else {
						addStr.append("?");
					}
				}else{
					addStr.append("&");
				}
				addStr.append(key).append("=").append((String)map.get(key));
				i++;
			}
		}
		return addStr.toString();
	}
	
	public void getMyWebView(String uri) {
		mWebView.loadUrl(uri);
	}

	public OnWoWebViewListener getOnWoWebViewListener() {
		return onWoWebViewListener;
	}
	
	public WebView getWebView(){
		return mWebView;
	}

	public void loadAssests(String uri) {
		mWebView.loadUrl("file:///android_asset/" + uri);
	}

	/**
	 * Adds the getH5Para parameters to url. The mUrl set here is replaced with the full URL inside
	 * loadUrl(String, Map).
	 */
	public void loadUrl(String url) {
		mUrl = url;
		loadUrl(url, getH5Para(getContext(), null));

	}

	public void loadUrl(String urlPre, String[] key, String[] value) {
		if (urlPre == null) {
			urlPre = "";
		}
		mUrl = urlPre + zuzhuangsuipian(urlPre, key, value);
		loadUrlNormalFull(mUrl);
	}
	
	public void loadUrl(String urlPre, Map map) {
		if (urlPre == null) {
			urlPre = "";
		}
		mUrl = urlPre + zuzhuangsuipian(urlPre, map);
		Logger2.info("this.mUrl="+mUrl);
		loadUrlNormalFull(mUrl);
	}

	/**
	 * The parameterised loadUrl overloads end here, so mUrl holds the last full URL they
	 * requested.
	 */
	public void loadUrlNormalFull(String fullUrl) {
		mUrl = fullUrl;
		Logger2.info(WoWebView.class.getSimpleName(), "this.mUrl" + "=" + this.mUrl);
		mWebView.loadUrl(mUrl);
	}
	
	public void loadUrlNormalFullWithHeader(String fullUrl, Map header){
		mUrl = fullUrl;
		Logger2.info("this.mUrl=" + mUrl);
		mWebView.loadUrl(mUrl, header);
	}
	
	public void bind(){
	}
	
	/**
	 * 使WebView返回上一页
	 */
	public boolean back(){
		// Returns false when there is no history, so the caller can close the screen instead;
		// WoWebViewActivity does this in onBackKeyDown.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return false;
	}
	public Map createShareHeaders(){
		return RequestUtils.buildHeaders(mContext, null);
	}
	
	public void changeButtonState() {
		// mAppInterface is created only in initWebView, so before inflation this does nothing.
		if(mAppInterface!=null)
			mAppInterface.changeBtnSstate();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The inflated layout must contain these ids; if a button is missing, the
		// setOnClickListener calls below throw NullPointerException.
		mWebView = (WebView) findViewById(R.id.webView);
		mLayLoading = (LinearLayout) findViewById(R.id.loading_indicator);
		mBtnBack = (Button)findViewById(R.id.btn_back);
		mBtnRefresh = (Button)findViewById(R.id.btn_refresh);
		mBtnBack.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				back();
			}
		});
		mBtnRefresh.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				mWebView.reload();
			}
		});
		initWebView();
	}

	/**
	 * 刷新
	 */
	public void refreash() {
		mWebView.reload();
	}
	
	public void setOnWoWebViewListener(OnWoWebViewListener onWoWebViewListener) {
		this.onWoWebViewListener = onWoWebViewListener;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {
				super.onReceivedIcon(view, icon);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (onWoWebViewListener != null) {
					onWoWebViewListener.onChangeTitle(title);
				}
			}
		});
		mAppInterface=new WebAppInterface(mContext, this);
		// Pages reach the WebAppInterface, which is built with this view, under the JavaScript
		// name "valronor".
		mWebView.addJavascriptInterface(mAppInterface, "valronor");
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// onPageStarted hides the WebView behind the loading indicator and this reverses
				// it, so the page shows only once loading finishes.
				mLayLoading.setVisibility(View.GONE);
				mWebView.setVisibility(View.VISIBLE);
				if (onWoWebViewListener != null) {
					// On KITKAT and later the listener also receives the finished page's title.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
						onWoWebViewListener.onChangeTitle(mWebView.getTitle());
				}
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				mWebView.removeAllViews();
				mLayLoading.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null && !url.startsWith("")) {
					mWebView.loadUrl(url);
				}
				return true;
			}
		});

		WebSettings webSettings = mWebView.getSettings();
		if (webSettings != null) {
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			try {
				webSettings.setJavaScriptEnabled(true);
			} catch (NullPointerException e) {
			}
			webSettings
					.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			// LOAD_NO_CACHE makes each load fetch from the network rather than from the cache.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		// A scale of 0 leaves the initial zoom to the WebView default, which follows the
		// wide-viewport and overview settings above.
		mWebView.setInitialScale(0);

		mWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Log.e("WebViewActivity", url);
				// The view does not download anything itself; the URL is handed to whichever
				// activity handles ACTION_VIEW for it.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						uri);
				mContext.startActivity(intent);
			}
		});
		mWebView.requestFocus();
	}

	/**
	 * WoWebView相关事件
	 *  
	 */
	public interface OnWoWebViewListener {
		public abstract void onClickBack();
		
		/**
		 * 当标题改变时，给activity一个触发事件
		 */
		public void onChangeTitle(String key);
	}
}
