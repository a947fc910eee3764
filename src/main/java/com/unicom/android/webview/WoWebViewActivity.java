/*
 * Shows a web page in a WoWebView and builds its URL according to the INTENT_KEY_URL_FROM extra.
 * initData reads the extras and reports statistics and push clicks. initInternetData then builds
 * and loads the URL, which relies on initView having found mWoWebView. Traffic modes build an
 * encrypted URL and send a channel header, the full-URL modes add getH5Para parameters themselves,
 * and other modes use WoWebView.loadUrl. Cookies are cleared when the screen is created and when
 * it is destroyed.
 */
package com.unicom.android.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import com.vendor.security.crypto.cipher.CipherUtil;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;
import com.unicom.android.network.UrlBuilder;
import com.unicom.android.push.PushDispatcher;
import com.unicom.android.search.AgentInfo;
import com.unicom.android.share.ShareManager;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.push.shell.model.UnipushInfo;
import com.teltavik.account.UnipayAccountPlatform;

import java.util.HashMap;
import java.util.Map;

public class WoWebViewActivity extends BaseActivity {
	public static final int FROM_EXCHANGE_FLOW_MAIN = 0;
	public static final int FROM_EXCHANGE_FLOW_DETAIL = 1;
	public static final int FROM_EXCHANGE_FLOW_TERM = 2;
	public static final int FROM_USER_TEST = 3;

	public static final int FROM_VPN_FULL_URL = 4;
	public static final int FROM_VPN_ORDER_FULL_URL = 9;

	public static final int FROM_NORMAL_FULL_URL = 101;
	public static final int FROM_NORMAL_FULL_URL2 = 102;

	/**
	 * Sent as the cpid query value and as the channel header in the traffic modes.
	 */
	public static final String TRAFFIC_CPID = "3";

	public static final String TRAFFIC_KEY = "";

	private WoWebView mWoWebView;

	private String mUrl;

	private int mFrom;

	private String mTitle;

	private ShareManager mShareHelper;
	
	private boolean isFromPush = false; // 是否从push点击启动

	public ShareManager getShareHelper() {
		return mShareHelper;
	}

	@Override
	protected boolean onBackKeyDown() {
		// With mFrom 500 the screen closes at once instead of going back through the page history.
		if (mFrom == 500) {
			finish();
		} else {
			if (!mWoWebView.back()) { // 返回失败
				//点击Push消息启动时，先打开主界面
				if(isFromPush)
					ActivityLauncher.openMainTab(this, 2);
				finish();
			}
		}
		// Returns true in every case, so the back key is always consumed here.
		return true;
	}

	private String getTrafficUrlEncrypt(String url, int from) {
		String imei = AgentInfo.getImei(ApplicationTool.getInstance());
		String imsi = AgentInfo.getImsi(ApplicationTool.getInstance());
		String userAccount = "";
		// The account is fetched only when logged in; otherwise userAccount stays empty.
		if ((Boolean) PrefKeys.loginState.get()) {
			userAccount = UnipayAccountPlatform.getSilentAPI()
					.getCurrentUserAccount(
							(String) PrefKeys.authClientId.get(),
							(String) PrefKeys.authClientKey.get());
		}
		String encryptedImei = "";
		String encryptedAccount = "";
		String encryptedImsi = "";
		String param;
		String path = "";
		// If an encryption throws, the fields not yet reached keep their empty initial values and
		// the URL is still built.
		try {
			if (imei != null) {
				encryptedImei = CipherUtil.encrypt(imei, TRAFFIC_KEY);
			}

			if (imsi != null) {
				encryptedImsi = CipherUtil.encrypt(imsi, TRAFFIC_KEY);
			}
			if (userAccount != null) {
				encryptedAccount = CipherUtil.encrypt(userAccount, TRAFFIC_KEY);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The mode picks the page path and its query. The two flow modes pass the encrypted
		// account, the cpid and the encrypted imei and imsi, the term mode passes newId=3, and any
		// other mode adds nothing.
		switch (from) {
		case FROM_EXCHANGE_FLOW_MAIN:
			param = "" + "" + encryptedAccount + "&cpid=" + TRAFFIC_CPID + "&imei="
					+ encryptedImei + "&imsi=" + encryptedImsi;
			Log.d("mobile", "FROM_EXCHANGE_FLOW_MAIN" + userAccount);
			path = "/index.html";
			break;
		case FROM_EXCHANGE_FLOW_DETAIL:
			param = "" + "" + encryptedAccount + "&cpid=" + TRAFFIC_CPID + "&imei="
					+ encryptedImei + "&imsi=" + encryptedImsi;
			path = "/home.html";
			break;
		case FROM_EXCHANGE_FLOW_TERM:
			param = "?newId=3";
			path = "/news.html";
			break;
		default:
			param = "";
			path = "";
		}

		url = url + path + param;
		return url;
	}

	public Map createTrafficHeaders() {
		Map headers = new HashMap();
		headers.put("channel", TRAFFIC_CPID);
		return headers;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_wo_webview;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	WebViewParaModel webViewParaModel;

	@Override
	protected void initData() {
		mUrl = getIntent().getStringExtra("INTENT_KEY_URL");
		mTitle = getIntent().getStringExtra("INTENT_KEY_WEBVIEW_TITLE");
		isFromPush = getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH", false);
		// A missing extra gives -1, which falls through to the default load in initInternetData.
		mFrom = getIntent().getIntExtra("INTENT_KEY_URL_FROM", -1);
		webViewParaModel = (WebViewParaModel) getIntent().getSerializableExtra(
				"INTENT_KEY_DATA");
		Logger2.info(WoWebViewActivity.class.getSimpleName(), mUrl);
		String pathSource = getIntent().getStringExtra(
				"INTENT_KEY_PATH_SOURCE");
		String[] params = StatReporter.splitParts(pathSource);
		// Webview statistics are reported only for a non-empty INTENT_KEY_PATH_SOURCE.
		if (!TextUtils.isEmpty(pathSource)) {
			StatReporter.reportWebview(params);
		}
		
		//unipush 统计
		UnipushInfo unipush = (UnipushInfo)getIntent().getSerializableExtra("unipush");
		// A push click is reported only when the screen was opened from a push and the unipush
		// extra is present.
		if (isFromPush && unipush != null) {
			PushDispatcher.reportClick(this, unipush);
		}
		
	}

	@Override
	protected void initInternetData() {
		if (mFrom == FROM_EXCHANGE_FLOW_MAIN || mFrom == FROM_EXCHANGE_FLOW_DETAIL || mFrom == FROM_EXCHANGE_FLOW_TERM) { // 话费全流量
			mUrl = getTrafficUrlEncrypt(UrlBuilder.getImageHost(), mFrom);
			// In the term mode the URL already holds "?", so the parameter suffix starts with "&".
			mUrl = mUrl + WoWebView.zuzhuangsuipian(mUrl, WoWebView.getH5Para(this, null));
			mWoWebView.loadUrlNormalFullWithHeader(mUrl, createTrafficHeaders());
			return;
		}
		if (mFrom == FROM_NORMAL_FULL_URL) {
			mUrl = mUrl + WoWebView.zuzhuangsuipian(mUrl, WoWebView.getH5Para(this, null));
			mWoWebView.loadUrlNormalFull(mUrl);
			return;
		}
		if (mFrom == FROM_NORMAL_FULL_URL2) {
			// Needs the INTENT_KEY_DATA extra. Its expansion map is merged last, so its keys
			// override the collected parameters.
			mUrl = mUrl + WoWebView.zuzhuangsuipian(mUrl, WoWebView.getH5Para(this, webViewParaModel.expansion));
			mWoWebView.loadUrlNormalFull(mUrl);
			return;
		}
		// Other modes pass mUrl to WoWebView.loadUrl, which adds the getH5Para parameters itself.
		mWoWebView.loadUrl(mUrl);
	}

	@Override
	protected void initListener() {
		mWoWebView.setOnWoWebViewListener(new WoWebView.OnWoWebViewListener() {
			@Override
			public void onClickBack() {
			}

			@Override
			public void onChangeTitle(String key) {
				// Empty titles are ignored, so a page without a title does not blank the title
				// from the intent.
				if (!TextUtils.isEmpty(key)) {
					mTopTitleBar.setTitle(key);
				}
			}

		});

	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle("");
		if (!TextUtils.isEmpty(mTitle)) {
			mTopTitleBar.setTitle(mTitle);
		}
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackKeyDown();
					}
				});
	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		mWoWebView = (WoWebView) findViewById(R.id.wowebview);
		mWoWebView.bind();
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cookies are cleared before any page loads and accepting them is switched on afterwards,
		// so each visit starts with no old cookies.
		CookieManager.getInstance().removeAllCookie();
		mShareHelper = new ShareManager();
		mShareHelper.init(this);
		// The Weibo share result is read from the launching intent only when the activity is
		// recreated; later results arrive through onNewIntent.
		if (savedInstanceState != null) {
			mShareHelper.handleWeiboIntent(getIntent());
		}
		CookieManager.getInstance().setAcceptCookie(true);//允许接受 cookies
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mShareHelper.handleWeiboIntent(intent);
	}
	
	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy, so cookies from this visit do not remain after the
		// screen closes.
		CookieManager.getInstance().removeAllCookie();// 清除cookie
		super.onDestroy();
	}

}
