package com.solnevex.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.actions.TipDialog;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.widget.CustomSlidingDrawer2;
import com.solnevex.android.tool.Tool;
import com.solnevex.android.tool.VPNTool;
import com.solnevex.android.tool.VoidCallback;
import com.solnevex.android.widget.WaveView;

import java.util.Timer;
import java.util.TimerTask;

public class MainVpnView implements View.OnClickListener {
	/**
	 * Package-private fields are read or written by the listener classes in this package, so
	 * making them private breaks those callbacks.
	 */
	Context context;
	private VoidCallback retryHandler;
	LayoutInflater layoutInflater;
	private int screenHeight;

	private WaveView waveOne, waveTwo;
	private RelativeLayout waveLayout;
	private FrameLayout bottomContainer;
	private View bottomView, titleView, orderntView, orderedView;
	TextView flowTotalText, flowOverplusText;
	private RelativeLayout refreshLayout;
	private FrameLayout titleContainer;
	private RelativeLayout orderLayout, aboutLayout,ordernButton;
	private FrameLayout orderntContainer, orderedContainer;
	private TextView ordernTitle, ordernDesc,ordernButtonText, statusTitle, statusDesc;
	ImageView switchImage;
	private ImageView switchLeft, switchRight;
	PageStateContainer loadAnimation;
	private View rootView;
	/**
	 * A new dialog is stored here on every close request in toggleVpn. CancelClickListener and
	 * DisconnectClickListener dismiss whichever dialog is current.
	 */
	TipDialog confirmDialog;
	/**
	 * Counts refresh clicks in the current rate-limit window. btnCliskControl increments it and
	 * ReenableTask resets it to 0 when the window ends.
	 */
	int refreshClickCount = 0;
	/**
	 * Optional: it is set through setSlidingDrawer and null-checked by FlowRefreshListener before
	 * flow figures are pushed to it.
	 */
	CustomSlidingDrawer2 slidingDrawer;

	// 初始化相关
	@SuppressLint("InflateParams")
	public MainVpnView(Context context, VoidCallback retryHandler) {
		// Every view field comes from the inflated root, so initViews must run after inflation and
		// before any other method touches a view.
		this.context = context;
		this.retryHandler = retryHandler;
		this.layoutInflater = LayoutInflater.from(context);
		rootView = layoutInflater.inflate(R.layout.vpn_main_view, null);
		initViews();

	}

	/**
	 * Adds each sub-layout to its container and registers this object as the click listener for
	 * five views: refresh, order, about, the not-ordered button and the switch. The bottom,
	 * not-ordered and ordered containers and the order entry start hidden until a screen method
	 * shows them.
	 */
	@SuppressLint("InflateParams")
	private void initViews() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenHeight = wm.getDefaultDisplay().getHeight();
		Log.d("MainVpnView", "screenHeight" + screenHeight);

		waveOne = (WaveView) rootView.findViewById(R.id.wv_wave_bgone);
		waveOne.setWave(0);
		waveOne.setPaintColor(context.getResources().getColor(R.color.color_wave_one));
		waveOne.startWave();
		waveTwo = (WaveView) rootView.findViewById(R.id.wv_wave_bgtwo);
		waveTwo.setWave(1);
		waveTwo.setPaintColor(context.getResources().getColor(R.color.color_wave_two));
		waveTwo.startWave();
		waveLayout = (RelativeLayout) rootView.findViewById(R.id.rl_wave_main);
		ViewGroup.LayoutParams layoutParamsWave = waveLayout.getLayoutParams();
		// The wave area takes 9/15 of the screen height in integer arithmetic; on a 1920-pixel
		// display, 1920 * 9 / 15 = 1152.
		layoutParamsWave.height = screenHeight * 9 / 15;
		waveLayout.setLayoutParams(layoutParamsWave);

		bottomView = layoutInflater.inflate(R.layout.vpn_ordered_bottom, null);
		bottomContainer = (FrameLayout) rootView.findViewById(R.id.fl_bottom);
		bottomContainer.setVisibility(View.GONE);
		bottomContainer.addView(bottomView);

		flowTotalText = (TextView) bottomView.findViewById(R.id.tv_vpnflow_total);
		flowOverplusText = (TextView) bottomView.findViewById(R.id.tv_flowvpn_overplus);
		refreshLayout = (RelativeLayout) bottomView.findViewById(R.id.rl_flow_onerplus_refresh);
		refreshLayout.setOnClickListener(this);

		titleView = layoutInflater.inflate(R.layout.vpn_title, null);
		titleContainer = (FrameLayout) rootView.findViewById(R.id.fl_title);
		titleContainer.addView(titleView);
		orderLayout = (RelativeLayout) titleView.findViewById(R.id.rl_vpnview_order);
		orderLayout.setOnClickListener(this);
		orderLayout.setVisibility(View.GONE);
		aboutLayout = (RelativeLayout) titleView.findViewById(R.id.rl_vpnview_about);
		aboutLayout.setOnClickListener(this);

		orderntView = layoutInflater.inflate(R.layout.vpn_ordernt, null);
		orderntContainer = (FrameLayout) rootView.findViewById(R.id.fl_ordernt);
		orderntContainer.setVisibility(View.GONE);
		orderntContainer.addView(orderntView);
		ordernTitle = (TextView) orderntView.findViewById(R.id.tv_vpnordernt_title);
		ordernDesc = (TextView) orderntView.findViewById(R.id.tv_vpnordernt_desc);
		ordernButtonText = (TextView) orderntView.findViewById(R.id.tv_vpnbtn);
		
		ordernButton=(RelativeLayout) orderntView.findViewById(R.id.rl_vpnbtn);
		ordernButton.setOnClickListener(this);

		orderedView = layoutInflater.inflate(R.layout.vpn_ordered, null);
		orderedContainer = (FrameLayout) rootView.findViewById(R.id.fl_ordered);
		orderedContainer.setVisibility(View.GONE);
		orderedContainer.addView(orderedView);
		statusTitle = (TextView) orderedView.findViewById(R.id.tv_vpnordered_title);
		statusDesc = (TextView) orderedView.findViewById(R.id.tv_vpnordered_desc);
		switchImage = (ImageView) orderedView.findViewById(R.id.img_vpn_switch);
		switchImage.setOnClickListener(this);
		switchLeft = (ImageView) orderedView.findViewById(R.id.img_switch_left);
		switchRight = (ImageView) orderedView.findViewById(R.id.img_switch_right);

		loadAnimation = (PageStateContainer) rootView.findViewById(R.id.vpn_load_animation);
		ViewGroup.LayoutParams layoutParams = loadAnimation.getLayoutParams();
		// The overlay gets the same 9/15 height as the wave area.
		layoutParams.height = screenHeight * 9 / 15;
		loadAnimation.setLayoutParams(layoutParams);
		// The overlay stays visible until checkVpnState reaches a settled state or stopLoading is
		// called.
		loadAnimation.showLoading();
	}

	/**
	 * Each call creates its own Timer, runs a ReenableTask after 120000 ms (two minutes), then
	 * cancels the timer in a finally block so its thread ends even if the task throws.
	 */
	private void scheduleReenable(View view, String msg) {
		final Timer timer = new Timer();
		final TimerTask timerTask = new ReenableTask(this, msg, view);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					timerTask.run();
				} finally {
					timer.cancel();
				}
			}
		}, 120000);
	}

	private void setSwitchOn() {
		switchLeft.setImageResource(R.drawable.vpn_switch_gray);
		switchRight.setImageResource(R.drawable.vpn_switch_green);
	}

	private void setSwitchOff() {
		switchLeft.setImageResource(R.drawable.vpn_switch_red);
		switchRight.setImageResource(R.drawable.vpn_switch_gray);
	}

	/**
	 * flowSwitch holds the on/off state last written by checkVpnState. When it is off, the VPN is
	 * started with the stored phone number, and VpnRefreshListener later re-enables the switch.
	 * When it is on, a confirmation dialog is shown, and its dismiss listener re-enables the
	 * switch.
	 */
	private void toggleVpn() {
		if (!(Boolean) PrefKeys.flowSwitch.get()) {
			String phoneNum = (String) PrefKeys.vpnPhoneNum.get();
			loadAnimation.showLoading();
			VPNTool.getInstance(context).openVpn(phoneNum, new VpnRefreshListener(this));
		} else {
			confirmDialog = new TipDialog(context, "", "是否确认关闭专线流量", new DisconnectClickListener(this), "是", new CancelClickListener(this), "否");
			confirmDialog.setOnDismissListener(new DialogDismissListener(this));
			confirmDialog.show();
		}
	}

	private void showLoginDialog() {
		new LoginDialog(context, 0, new RefreshUiListener(this)).show();
	}

	/**
	 * An empty message means "disable this view for two minutes". A non-empty message means "rate
	 * limit": the first click (count 0) starts a two-minute window that resets the count, and
	 * every click increments the count. Trace: clicks 1 to 4 raise the count to 4, and click 5
	 * sees 4 > 3, so it only shows the toast until the window ends.
	 */
	protected void btnCliskControl(View view, String msg) {
		if (!msg.equals("") && refreshClickCount > 3) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		} else {
			if (msg.equals(""))// 开启定时器,并将按钮设置为不可点击，到时恢复
			{
				view.setClickable(false);
				this.scheduleReenable(view, msg);
			}
			if (!msg.equals("") && refreshClickCount == 0)// 首次点击时开启定时器，到时重置点击计数
			{
				scheduleReenable(view, msg);
			}
			if (!msg.equals("")) {
				refreshClickCount++;
			}
		}
	}

	/**
	 * Network checks come first: Wi-Fi with auto-shutdown enabled, or no network at all, forces
	 * the off display without asking VPNTool. Otherwise the VPNTool status picks the display, and
	 * -2 is shown like 0. The transitional states 1 and -1 leave the overlay and flowSwitch
	 * untouched. A status value not listed here changes nothing.
	 */
	public void checkVpnState() {
		// -1 关闭中；0 关闭；1 打开中；2 打开
		if (Tool.isWifiAvailable(context) && (Boolean) PrefKeys.isWifiAutoShutdown.get()) {
			setSwitchOff();
			switchImage.setImageResource(R.drawable.vpn_switch_off);
			if ((Boolean) PrefKeys.isVpnOver.get()) {
				statusTitle.setText("wifi使用中");
				statusDesc.setText("专线流量已耗尽");
			} else {
				statusTitle.setText("wifi使用中");
				statusDesc.setText("wifi环境下，专线流量自动关闭");
			}
			loadAnimation.hideLoading();
			PrefKeys.flowSwitch.set(false);
		} else if (!Tool.isWifiAvailable(context) && !Tool.isNetAvailable(context)) {
			setSwitchOff();
			switchImage.setImageResource(R.drawable.vpn_switch_off);
			statusTitle.setText("专线流量已关闭");
			statusDesc.setText("当前网络不可用，请连接再试");
			loadAnimation.hideLoading();
			PrefKeys.flowSwitch.set(false);
		} else {
			int state = VPNTool.getInstance(context).getVpnStatus();
			if (state == 2) {
				setSwitchOn();// 2 已开启
				// In the on state the near-empty flag is checked before the exhausted flag; the
				// off states below check exhausted first.
				if ((Boolean) PrefKeys.isVpnLeft.get()) {
					statusTitle.setText("专线流量即将用完");
					statusDesc.setText("点击刷新按钮随时关注流量变化");
				} else if ((Boolean) PrefKeys.isVpnOver.get()) {
					statusTitle.setText("专线流量已用完");
					statusDesc.setText("专线流量已关闭，联通流量使用中");
				} else {
					statusTitle.setText("专线流量使用中");
					statusDesc.setText("当前正在消耗专线流量");
				}
				switchImage.setImageResource(R.drawable.vpn_switch_on);
				loadAnimation.hideLoading();
				PrefKeys.flowSwitch.set(true);
			} else if (state == 1) {
				setSwitchOff();// 1 开启中
				statusTitle.setText("专线流量启动中");
				statusDesc.setText("正在开启专线流量");
				switchImage.setImageResource(R.drawable.vpn_switch_off);
			} else if (state == 0) {
				setSwitchOff();// 0 关闭
				if ((Boolean) PrefKeys.isVpnOver.get()) {
					statusTitle.setText("专线流量已用完");
					statusDesc.setText("专线流量已关闭，联通流量使用中");
				} else if ((Boolean) PrefKeys.isVpnLeft.get()) {
					statusTitle.setText("专线流量即将用完");
					statusDesc.setText("点击刷新按钮随时关注流量变化");
				} else {
					statusTitle.setText("专线流量已关闭");
					statusDesc.setText("专线流量已关闭，联通流量使用中");
				}
				switchImage.setImageResource(R.drawable.vpn_switch_off);
				loadAnimation.hideLoading();
				PrefKeys.flowSwitch.set(false);
			} else if (state == -1) {
				setSwitchOff();// -1 关闭中
				statusTitle.setText("VPN专享正在关闭");
				statusDesc.setText("专线流量正在关闭中");
				switchImage.setImageResource(R.drawable.vpn_switch_off);
			} else if (state == -2) {
				setSwitchOff();
				if ((Boolean) PrefKeys.isVpnOver.get()) {
					statusTitle.setText("专线流量已用完");
					statusDesc.setText("专线流量已关闭，联通流量使用中");
				} else if ((Boolean) PrefKeys.isVpnLeft.get()) {
					statusTitle.setText("专线流量即将用完");
					statusDesc.setText("点击刷新按钮随时关注流量变化");
				} else {
					statusTitle.setText("专线流量已关闭");
					statusDesc.setText("专线流量已关闭，联通流量使用中");
				}
				switchImage.setImageResource(R.drawable.vpn_switch_off);
				loadAnimation.hideLoading();
				PrefKeys.flowSwitch.set(false);
			}
		}

	}

	/**
	 * Stops both wave animations started in initViews.
	 */
	@SuppressLint("InflateParams")
	public void destoryBroadCast() {
		waveOne.stopWave();
		waveTwo.stopWave();
	}

	public View getView() {
		return rootView;
	}

	/**
	 * Asynchronous: the result reaches FlowRefreshListener, which updates the bottom text views,
	 * the drawer and the flags the next checkVpnState reads.
	 */
	public void getflowInfromation() {
		String phoneNum = (String) PrefKeys.vpnPhoneNum.get();
		VPNTool.getInstance(context).FlowInfomation(phoneNum, new FlowRefreshListener(this));
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields assigned in initViews.
		if (v == orderLayout) {
			String url = (String) PrefKeys.myOrderUrls.get();
			Log.d("myorderUrl", "" + url);
			if (!url.equals("")) {
				ActivityLauncher.openWebUrl(context, url, 99);
			}
		} else if (v == aboutLayout) {
			String url = (String) PrefKeys.aboutUrl.get();
			if (!url.equals("")) {
				ActivityLauncher.openWebUrl(context, url, 99);
			}
		} else if (v == ordernButton) {
			// The button's action depends on its current label. vpnOrderResultChecknt sets "重试",
			// vpnOrderntAndloginnt sets "登录" and vpnOrderntView sets "订购", so changing those
			// labels changes what the button does.
			String orderText = ordernButtonText.getText().toString();
			if (orderText.equals("登录")) {
				showLoginDialog();
			} else if (orderText.equals("订购")) {
				String phoneNum = (String) PrefKeys.vpnPhoneNum.get();
				// Ordering requires a stored number that is non-null, non-empty, not the text
				// "null", accepted by Tool.isPhoneNumber, and a Unicom number according to
				// DeviceUtil.
				if (phoneNum != null && !phoneNum.equals("") && !phoneNum.equals("null") && Tool.isPhoneNumber(phoneNum)) {
					if (DeviceUtil.isUnicomNumber(phoneNum)) {
						String url = (String) PrefKeys.orderUrl.get();
						Log.d("orderUrl", "" + url);
						if (!url.equals("")) {
							ActivityLauncher.openWebUrl(context, url, 99);
						}
					} else {
						Toast.makeText(context, "非联通号码,无法订购专线流量", Toast.LENGTH_SHORT).show();
						// An empty message makes btnCliskControl disable the button and re-enable
						// it after two minutes.
						btnCliskControl(ordernButton, "");
					}
				} else {
					Toast.makeText(context, "你尚未绑定手机号，无法签到", Toast.LENGTH_SHORT).show();
				}
			} else if (orderText.equals("重试")) {
				retryHandler.onComplete();
			}
		} else if (v == refreshLayout) {
			// Only the first click in a rate-limit window fetches flow data; later clicks only
			// count toward the limit.
			if (refreshClickCount == 0) {
				getflowInfromation();
			}
			btnCliskControl(refreshLayout, "请不要频繁刷新");
		} else if (v == switchImage) {
			// The switch is disabled at once so a second tap cannot start another toggle. It
			// becomes clickable again through VpnRefreshListener or DialogDismissListener.
			switchImage.setClickable(false);
			toggleVpn();
		}
	}

	public void setSlidingDrawer(CustomSlidingDrawer2 slidingDrawer) {
		this.slidingDrawer = slidingDrawer;

	}

	public void startLoading() {
		loadAnimation.showLoading();
	}

	public void stopLoading() {
		loadAnimation.hideLoading();
	}

	/**
	 * Shows the retry screen: the ordered, bottom and order-entry views are hidden, as is the
	 * not-ordered title. The "重试" label makes the button call retryHandler.
	 */
	public void vpnOrderResultChecknt() {
		orderedContainer.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.GONE);
		orderLayout.setVisibility(View.GONE);
		orderntContainer.setVisibility(View.VISIBLE);
		ordernTitle.setVisibility(View.GONE);
		ordernDesc.setText(context.getText(R.string.vpn_result_nt));
		ordernButtonText.setText("重试");
		checkVpnState();
	}

	/**
	 * Shows the ordered screen and, besides refreshing the switch state, starts a flow query;
	 * vpnRunView runs the same steps.
	 */
	public void vpnOrderedView() {
		ordernTitle.setVisibility(View.VISIBLE);
		orderedContainer.setVisibility(View.VISIBLE);
		bottomContainer.setVisibility(View.VISIBLE);
		orderLayout.setVisibility(View.VISIBLE);
		orderntContainer.setVisibility(View.GONE);
		checkVpnState();
		getflowInfromation();
	}

	/**
	 * Shows the not-logged-in screen; the "登录" label makes the button open the login dialog.
	 */
	public void vpnOrderntAndloginnt() {
		ordernTitle.setVisibility(View.VISIBLE);
		orderedContainer.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.GONE);
		orderLayout.setVisibility(View.GONE);
		orderntContainer.setVisibility(View.VISIBLE);
		ordernDesc.setText(context.getText(R.string.vpnloginnt));
		ordernButtonText.setText("登录");
		checkVpnState();
	}

	/**
	 * Shows the not-ordered screen; the "订购" label makes the button run the phone-number checks
	 * and open the order page.
	 */
	public void vpnOrderntView() {
		orderedContainer.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.GONE);
		orderLayout.setVisibility(View.GONE);
		orderntContainer.setVisibility(View.VISIBLE);
		ordernTitle.setVisibility(View.VISIBLE);
		ordernDesc.setText(context.getText(R.string.vpnordernt_desc));
		ordernButtonText.setText("订购");
		checkVpnState();
	}

	public void vpnRunView() {
		ordernTitle.setVisibility(View.VISIBLE);
		orderedContainer.setVisibility(View.VISIBLE);
		bottomContainer.setVisibility(View.VISIBLE);
		orderLayout.setVisibility(View.VISIBLE);
		orderntContainer.setVisibility(View.GONE);
		checkVpnState();
		getflowInfromation();
	}
}
