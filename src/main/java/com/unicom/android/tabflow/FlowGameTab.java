/*
 * Tab page that hosts a web view for the order URL stored in preferences, plus a switch that opens
 * or closes a VPN through VPNTool. initView binds the web view and initData clears cookies, reads
 * the URL and wires the switch. initInternetData then loads the page and syncs the switch with the
 * current VPN status, so it relies on both earlier steps. The web view and URL are also kept in
 * static fields, so reLoadUrlForJs can reload the most recently built tab until onDestroy clears
 * it. Each tap disables the switch until the open or close request is handled, and
 * webViewControlVisible and WebViewControlGone show or hide the VPN user panel with its shadow.
 */
package com.unicom.android.tabflow;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vendor.security.crypto.cipher.CipherUtil;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.search.AgentInfo;
import com.unicom.android.share.ShareManager;
import com.unicom.android.tab.TabPage;
import com.unicom.android.webview.WoWebView;
import com.unicom.android.webview.WoWebView.OnWoWebViewListener;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.GuideDialog;
import com.solnevex.android.tool.RefreshListener;
import com.solnevex.android.tool.Tool;
import com.solnevex.android.tool.VPNTool;

import java.util.HashMap;
import java.util.Map;

public class FlowGameTab extends TabPage implements OnClickListener {

	private String[] values;
	/**
	 * Sent as the value of the channel header built by createTrafficHeaders.
	 */
	private final String TRAFFIC_CPID = "3";
	private final String TRAFFIC_KEY = "";// 流量秘钥
	private String mUrl;
	private String mTitle;
	private int mFrom;
	public static final int FROM_EXCHANGE_FLOW_MAIN = 0;
	public static final int FROM_EXCHANGE_FLOW_DETAIL = 1;
	public static final int FROM_EXCHANGE_FLOW_TERM = 2;
	public static final int FROM_USER_TEST = 3;
	public static final int FROM_VPN_FULL_URL = 4;
	public static final int FROM_NORMAL_FULL_URL = 101;
	public static final int FROM_VPN_ORDER_FULL_URL = 9;
	ImageView img_vpn_switch;
	private RelativeLayout rl_vpn_user;
	private TextView tv_vpn_state_desc;
	/**
	 * Static so reLoadUrlForJs can reach the last constructed tab's web view; it holds the same
	 * object as mWoWebView and is set to null in onDestroy.
	 */
	public static WoWebView webView;
	/**
	 * URL loaded by reLoadUrlForJs and loardUrlBind; initData overwrites it, so it always follows
	 * the latest tab's preference value.
	 */
	public static String vpnOrderUrl;
	private RequestStarter vpn_order_check;
	private GuideDialog guidedialog;
	private View shadow;
	/**
	 * Context and inflater are stored before getView and init run, so those calls have them.
	 */
	public FlowGameTab(Context context, LayoutInflater mLayoutInflater, ViewPager mViewPager) {
		this.mContext = context;
		this.mLayoutInflater = mLayoutInflater;
		getView(null);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.flow_huodong_view;
	}

	@Override
	public void initView() {

		// Every lookup in this class goes through getView(null), the tab's root view; the static
		// copy lets static callers reach this same web view.
		mWoWebView = (WoWebView) getView(null).findViewById(R.id.wowebview);
		webView = mWoWebView;
		mWoWebView.bind();
	}

	private WoWebView mWoWebView;
	private ShareManager mShareHelper;

	@Override
	public void initData() {
		// Cookies are cleared before the order page loads, so it starts with none; reLoadUrlForJs
		// repeats these two steps before each reload.
		CookieManager.getInstance().removeAllCookie();
		CookieManager.getInstance().setAcceptCookie(true);
		// The order URL comes from preferences and is copied to the static field that the reload
		// methods read.
		mUrl = (String) PrefKeys.schoolOrderUrl.get();
		vpnOrderUrl = mUrl;
		vpn_order_check = new RequestStarter();
		img_vpn_switch = (ImageView) getView(null).findViewById(R.id.img_vpn_switch);
		// The switch starts on the off image until vpnSwitchControl applies the real status in
		// initInternetData.
		img_vpn_switch.setImageResource(R.drawable.vpn_switch_off);
		img_vpn_switch.setOnClickListener(this);
		rl_vpn_user = (RelativeLayout) getView(null).findViewById(R.id.rl_vpn_user);
		// The VPN user panel stays hidden until webViewControlVisible shows it.
		rl_vpn_user.setVisibility(View.GONE);

		tv_vpn_state_desc = (TextView) getView(null).findViewById(R.id.tv_vpn_state_desc);

		shadow =  getView(null).findViewById(R.id.shadow);
	}

	@Override
	public void initViewData() {

	}

	@Override
	public void initInternetData() {
		// Needs mWoWebView from initView and the URL and switch views from initData, or this
		// throws NullPointerException.
		mWoWebView.loadUrl(mUrl);
		vpnSwitchControl();
	}

	@Override
	public void initTitleView() {

	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initListener() {
		mWoWebView.setOnWoWebViewListener(new OnWoWebViewListener() {

			@Override
			public void onClickBack() {
			}

			@Override
			public void onChangeTitle(String newTitle) {

			}
		});
	}

	private boolean isFromPush = false;

	private String getTrafficUrlEncrypt(String url, int from) {
		String imei = AgentInfo.getImei(ApplicationTool.getInstance());
		String imsi = AgentInfo.getImsi(ApplicationTool.getInstance());
		String phoneID = "";
		if ((Boolean) PrefKeys.loginState.get()) {
			phoneID = UnipayAccountPlatform.getSilentAPI().getCurrentUserAccount((String) PrefKeys.authClientId.get(), (String) PrefKeys.authClientKey.get());
		}
		String tmpImei = "";
		String tmpImsi = "";
		String tmpPhoneID = "";
		String params = "";
		String path = "";
		try {
			if (imei != null) {
				tmpImei = CipherUtil.encrypt(imei, TRAFFIC_KEY);
			}
			if (imsi != null) {
				tmpImsi = CipherUtil.encrypt(imsi, TRAFFIC_KEY);
			}
			if (phoneID != null) {
				tmpPhoneID = CipherUtil.encrypt(phoneID, TRAFFIC_KEY);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (from) {
		case FROM_EXCHANGE_FLOW_MAIN:
			path = "/index.html";
			params = "" + tmpPhoneID + "&cpid=" + TRAFFIC_CPID + "&imei=" + tmpImei + "&imsi=" + tmpImsi;
			Log.d("mobile", "FROM_EXCHANGE_FLOW_MAIN" + phoneID);
			break;
		case FROM_EXCHANGE_FLOW_DETAIL:
			path = "/home.html";
			params = "" + tmpPhoneID + "&cpid=" + TRAFFIC_CPID + "&imei=" + tmpImei + "&imsi=" + tmpImsi;
			break;
		case FROM_EXCHANGE_FLOW_TERM:
			path = "/news.html";
			params = "?newId=" + TRAFFIC_CPID;
			break;
		default:
			break;
		}
		String result = url + path + params;
		return result;
	}

	@Override
	public Bundle onSaveInstanceState() {
		// No state is kept, so onRestoreInstanceState has nothing to apply.
		return null;
	}

	@Override
	public void onRestoreInstanceState(Bundle state) {

	}

	@Override
	public void onDestroy() {
		CookieManager.getInstance().removeAllCookie();
		// Clearing the static reference turns later reLoadUrlForJs calls into no-ops instead of
		// loads into a destroyed view.
		webView = null;
	}

	public Map createTrafficHeaders() {
		// Holds a single entry, channel mapped to TRAFFIC_CPID, giving {channel=3}.
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("channel", TRAFFIC_CPID);
		return headers;
	}

	@Override
	public void setTabSelected(boolean flag) {
	}

	/**
	 * Static entry point: it does nothing unless a tab is built and not yet destroyed and the URL
	 * has been read. Otherwise it clears cookies as initData does and reloads the order URL.
	 */
	public static void reLoadUrlForJs() {
		if (FlowGameTab.webView != null && vpnOrderUrl != null) {
			CookieManager.getInstance().removeAllCookie();
			CookieManager.getInstance().setAcceptCookie(true);
			FlowGameTab.webView.loadUrl(vpnOrderUrl);
		}
	}

	public void loardUrlBind() {
		mWoWebView.loadUrl(vpnOrderUrl);
	}

	public void vpnSwitchControl() {
		// Maps the VPNTool status onto the switch image and the flowSwitch preference. 2 shows on,
		// re-enables clicks and stores true; 1 shows off and leaves the preference; 0 shows off
		// and stores false; -2 stores false and keeps the image; -1 sets only the text; any other
		// code changes nothing.
		int status = VPNTool.getInstance(mContext).getVpnStatusForMain();
		if (status == 2) {
			tv_vpn_state_desc.setText("");
			img_vpn_switch.setClickable(true);
			PrefKeys.flowSwitch.set(true);
			img_vpn_switch.setImageResource(R.drawable.vpn_switch_on);
		} else if (status == 1) {
			tv_vpn_state_desc.setText("");
			img_vpn_switch.setImageResource(R.drawable.vpn_switch_off);
		} else if (status == 0) {
			PrefKeys.flowSwitch.set(false);
			img_vpn_switch.setImageResource(R.drawable.vpn_switch_off);
			tv_vpn_state_desc.setText("");
		} else if (status == -1) {
			tv_vpn_state_desc.setText("");
		} else if (status == -2) {
			PrefKeys.flowSwitch.set(false);
			tv_vpn_state_desc.setText("");
		}
	}

	public void showVPNViewJust() {
		mWoWebView.refreash();
	}

	public void WebViewControlGone() {
		// Hides the panel and shadow and dismisses a showing guide dialog; clearing the reference
		// makes the next webViewControlVisible build a fresh one.
		shadow.setVisibility(View.GONE);
		rl_vpn_user.setVisibility(View.GONE);
		if(guidedialog != null && guidedialog.isShowing()){
			guidedialog.dismiss();
			guidedialog = null;
		}
		
	}

	public void webViewControlVisible() {
		shadow.setVisibility(View.VISIBLE);
		rl_vpn_user.setVisibility(View.VISIBLE);
		// The guide dialog appears only while isFirstJiuYuanBao is true; its callback clears the
		// flag, so after it fires, later calls show only the panel.
		if ((Boolean) PrefKeys.isFirstJiuYuanBao.get()) {
			guidedialog = new GuideDialog(mContext, 5, new RefreshListener() {

				@Override
				public void refresh(int status) {
					PrefKeys.isFirstJiuYuanBao.set(false);
				}
			});
			guidedialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == img_vpn_switch) {
			// The switch becomes unclickable at once so repeated taps cannot start a second
			// request; setVpnSwitchState re-enables it on every path.
			img_vpn_switch.setClickable(false);
			setVpnSwitchState();
		}
	}

	private void setVpnSwitchState() {
		// The stored flowSwitch value, not the image, picks the action: false tries to open the
		// VPN and true closes it. Nothing here writes flowSwitch; it changes only when
		// vpnSwitchControl applies a new status.
		if (!(Boolean) PrefKeys.flowSwitch.get()) {
			String phonenumber = (String) PrefKeys.vpnPhoneNum.get();
			// Without a valid stored phone number, no open request is made and the switch is
			// re-enabled right away.
			if (!Tool.isPhoneNumber(phonenumber)) {
				Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
				img_vpn_switch.setClickable(true);
			} else {
				// Re-enabling waits for the open callback, whatever status it reports.
				VPNTool.getInstance(mContext).openVpn(phonenumber, new RefreshListener() {

					@Override
					public void refresh(int status) {
						img_vpn_switch.setClickable(true);
					}
				});
			}
		} else {
			img_vpn_switch.setClickable(true);
			VPNTool.getInstance(mContext).cloaseVpn();
		}
	}
}
