/*
 * Runs the personal centre: a user header that switches between logged-in and logged-out layouts,
 * above a two-tab ViewPager holding a tool fragment and a state fragment. initData binds the
 * header views, builds both tabs and calls refreshLoginState; onResume calls it again, so the
 * header follows the stored login flag each time the screen returns. When logged in,
 * refreshLoginState starts a point/level loader, loads the avatar and saved nickname, requests the
 * user's flow from the server and starts a VIP check. onClick opens login dialogs, profile editing
 * or the member gift page.
 */
package com.unicom.android.tabme;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.member.MemberGift;
import com.unicom.android.model.LevelInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabme.minemanager.MineStateFragment;
import com.unicom.android.tabme.minemanager.MineToolFragment;
import com.unicom.android.tabme.minemanager.SimpleViewPagerIndicator;
import com.unicom.android.widget.CircleImageView;
import com.unicom.android.widget.CommenTitle;
import com.teltavik.account.UnipayAccountPlatform;

/**
 * 我的-界面
 */
public class MineCenterActivity extends BaseActivity implements OnClickListener {
	CommenTitle titleBar;

	private RelativeLayout userContentLayout;// 用户内容布局
	private CircleImageView avatarImage;// 用户头像
	ImageView vipFlagImage;
	TextView nicknameText, vipButton;// 用户名
	TextView flowText;
	ImageView editImage;
	TextView levelText;// 级别
	private TextView lookDetailText;// 查看详情按钮
	private RelativeLayout noLoginLayout;// 未登录布局
	RelativeLayout loginButtonLayout;// 登录按钮
	private RelativeLayout loggedInLayout;
	private TextView registerText, loginText;// 注册，登录
	private TextView howToLoginText;// 登录方式的帮助

	private RequestStarter flowRequester;

	/**
	 * 账户信息
	 */
	LevelInfo accountInfo;
	
	/**
	 * This field is static and each instance writes it in initData, so it refers to the pager of
	 * the most recently created screen.
	 */
	public static ViewPager viewPager;
	private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
	SimpleViewPagerIndicator tabIndicator;

	private MineCenterActionReceiver actionReceiver;

	/**
	 * The entry at index i handles a click on tab i of the indicator; the array has two entries,
	 * one per title.
	 */
	private OnClickListener[] tabClickListeners;
	String[] tabTitles = { "我的信息", "我的游戏动态" };
	/**
	 * Two slots that match tabTitles by index: 0 holds the tool fragment and 1 the state fragment,
	 * both filled in initTabs.
	 */
	Fragment[] tabFragments = new Fragment[2];

	@Override
	protected int getLayout() {
		return R.layout.activity_minecenter;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		// 用户信息部分
		userContentLayout = (RelativeLayout) findViewById(R.id.rl_user_content);
		avatarImage = (CircleImageView) findViewById(R.id.img_avatar);
		vipFlagImage = (ImageView) findViewById(R.id.iv_huiyuanflag);
		vipButton = (TextView) findViewById(R.id.iv_huiyuanbutton);
		vipButton.setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.tv_niddle_name);
		flowText = (TextView) findViewById(R.id.tv_myflow);
		lookDetailText = (TextView) findViewById(R.id.look_detail);
		editImage = (ImageView) findViewById(R.id.img_amend);
		editImage.setOnClickListener(this);
		levelText = (TextView) findViewById(R.id.level);
		vipFlagImage.setVisibility(View.GONE);
		vipButton.setVisibility(View.GONE);

		noLoginLayout = (RelativeLayout) findViewById(R.id.rl_user_nologin);
		// Decoding this background can throw OutOfMemoryError. The error is caught and a
		// collection is requested, so the screen still opens without the background.
		try {
			noLoginLayout.setBackgroundResource(R.drawable.me_bg_not_login);
		} catch (OutOfMemoryError e) {
			System.gc();
		}
		loginButtonLayout = (RelativeLayout) findViewById(R.id.rl_login_btn);
		loginButtonLayout.setOnClickListener(this);

		loggedInLayout = (RelativeLayout) findViewById(R.id.rl_me_login);
		registerText = (TextView) findViewById(R.id.tv_hand_register);
		registerText.setOnClickListener(this);
		loginText = (TextView) findViewById(R.id.tv_hand_login);
		loginText.setOnClickListener(this);
		// netClient must exist before refreshLoginState runs further down, because that method
		// sends the flow request through it.
		netClient = new RequestStarter();

		howToLoginText = (TextView) findViewById(R.id.howtologin);
		howToLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		howToLoginText.getPaint().setAntiAlias(true);

		viewPager = (ViewPager) findViewById(R.id.viewpager_minecenter);
		tabIndicator = (SimpleViewPagerIndicator) findViewById(R.id.pager_tab_container);

		flowRequester = new RequestStarter();
		initTabs();
		// This is the first call; onResume repeats it every time the screen comes back.
		refreshLoginState();

	}

	/**
	 * 初始化tabs
	 */
	private void initTabs() {
		tabFragments[0] = MineToolFragment.newInstance(tabTitles[0]);
		tabFragments[1] = MineStateFragment.newInstance(tabTitles[1]);
		// Both fragments are created before the adapter is built and attached, and the pager opens
		// on tab 0.
		pagerAdapter = new TabPagerAdapter(MineCenterActivity.this,getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	/**
	 * onClick passes 4 for the login button, 2 for the register text and 3 for the login text; the
	 * type only selects the dialog's mode.
	 */
	private void showAccountDialog(int type) {
		LoginDialog dialog = new LoginDialog(MineCenterActivity.this, type, new UiRefreshListener(this));
		dialog.show();
	}

	final void refreshLoginState() {
		// Logged-in branch: shows the nickname, edit icon, flow text and avatar, and hides the
		// no-login and login-button layouts.
		if (((Boolean) PrefKeys.loginState.get())) {// 已登录
			loadFlowInfo();
			// 显示内容界面
			userContentLayout.setVisibility(View.VISIBLE);
			noLoginLayout.setVisibility(View.GONE);
			loginButtonLayout.setVisibility(View.GONE);
			nicknameText.setVisibility(View.VISIBLE);
			editImage.setVisibility(View.VISIBLE);
			flowText.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
			avatarImage.setVisibility(View.VISIBLE);
			// An OutOfMemoryError here is swallowed, and the layout keeps whatever background it
			// already had.
			try {
				userContentLayout.setBackgroundResource(R.drawable.wo_bg);
			} catch (OutOfMemoryError e) {
				
			}
			loadAvatar();
			String loginName = (String) PrefKeys.nickName.get();
			if (!TextUtils.isEmpty(loginName)) {
				nicknameText.setText(loginName);
			}

			// The result arrives in flowCallback or flowErrorCallback. Both are field
			// initialisers, so they already exist when initData makes the first call.
			netClient.startRequestWithParams(MineCenterActivity.this, "wogame/getUserFlow.do", false, false, null, null,RequestUtils.buildHeaders(MineCenterActivity.this, null), flowCallback, flowErrorCallback);

			// The callback is set on the shared checker before checkVip runs, so the VIP result
			// can toggle this screen's vip views, which initData hides at the start.
			GameVipChecker.getInstance().setCallback(new VisibilityToggler(this));
			GameVipChecker.getInstance().checkVip(this);

		} else {// 未登录
			// 显示登录界面
			userContentLayout.setVisibility(View.GONE);
			// Logged-out branch: hides the nickname, edit icon, flow text and avatar, and shows
			// the login button and register/login layout. It starts no loader or request.
			noLoginLayout.setVisibility(View.VISIBLE);
			
			try {
				userContentLayout.setBackgroundResource(R.drawable.me_bg_not_login);
			} catch (OutOfMemoryError e) {
				
			}
			loginButtonLayout.setVisibility(View.VISIBLE);

			nicknameText.setVisibility(View.GONE);
			editImage.setVisibility(View.GONE);
			flowText.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			avatarImage.setVisibility(View.GONE);

		}
	}

	private void loadAvatar() {
		// A non-empty portrait URL is loaded with photo_toubu as the fallback image. A null or
		// empty URL sets photo_toubu directly. When logged out, the image is left untouched.
		if (((Boolean) PrefKeys.loginState.get())) {// 已登录
			String url = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo().getPortraitUrl();
			if(url != null && url.length() > 0){			
				ApplicationTool.getInstance().getImageViewLoader().displayImage(MineCenterActivity.this,url, avatarImage, R.drawable.photo_toubu, R.drawable.photo_toubu);
			}else{
				avatarImage.setImageResource(R.drawable.photo_toubu);
			}
			
		}
	}

	//网络请求器
	RequestStarter netClient;
	/**
	 * Both listeners are built with this activity when the object is constructed, before any
	 * lifecycle hook runs.
	 */
	com.android.volley.Response.Listener flowCallback = new BalanceResponseListener(this);
	com.android.volley.Response.ErrorListener flowErrorCallback = new ResponseErrorListener(this);

	private void loadFlowInfo() {
		// A new loader is created and started on every logged-in refresh, which includes every
		// resume.
		PointLevelLoader point = new PointLevelLoader(this);
		point.start();
	}

	@Override
	protected void initListener() {
		tabClickListeners = new OnClickListener[2];
		tabClickListeners[0] = new FirstTabClickListener(this);
		tabClickListeners[1] = new SecondTabClickListener(this);
		tabIndicator.setTabClickListeners(tabClickListeners);
		tabIndicator.setTitles(tabTitles);
		// The page-change listener is given this activity, so page swipes can be reflected in the
		// tab indicator held here.
		viewPager.setOnPageChangeListener(new MineCenterPageChangeListener(this));

		// 如何登录
		howToLoginText.setOnClickListener(new MineCenterWebViewClickListener(this));
		// 查看详情
		lookDetailText.setOnClickListener(new ActionClickListener(this));
	}

	@Override
	protected void initTitle() {
		titleBar.setManagerBtn(new CenterManagerClickListener(this));
		titleBar.setSearchBtn(new CenterSearchClickListener(this));

		// The badge is the same sum as on the mine tab: pending download notifications plus the
		// stored manager update count.
		int totalPendingCount = DownloadManager2.getInstance()
				.getNotifier().countAll();
		int managerUpdaetCount = (Integer) PrefKeys.managerUpdateCount.get();
		totalPendingCount = totalPendingCount + managerUpdaetCount;

		titleBar.setRightButton2RedPoint(totalPendingCount);

	}

	@Override
	protected void initTitleView() {
		titleBar = (CommenTitle) findViewById(R.id.me_title_include);
	}

	@Override
	protected void initView() {
		// The receiver registered here for the six actions below is unregistered in onDestroy.
		actionReceiver = new MineCenterActionReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");// 登录回调
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");// 登出操作接口
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI");// 刷新界面
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE");// 管理界面数据更新接口
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR");// 更新我界面流量信息
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE");// 管理标题更新
		registerReceiver(actionReceiver, filter);
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected boolean onBackKeyDown() {
		// Returns false, so this screen does not report the back key as handled.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.unicom.android.base.BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {
		// The header is refreshed before super.onResume, so login changes made while the screen
		// was away show on return.
		refreshLoginState();
		super.onResume();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.unicom.android.base.BaseActivity#onRestart()
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(actionReceiver);
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// One Intent serves both navigation cases. A click from any view not listed here does
		// nothing.
		Intent i = new Intent();
		if (view == loginButtonLayout) {
			showAccountDialog(4);
		} else if (view == registerText) {
			showAccountDialog(2);
		} else if (view == loginText) {
			showAccountDialog(3);
		} else if (view == editImage) {
			i.setClass(this, UserInforChangeActivity.class);
			startActivity(i);
		} else if (view == vipButton){
			// Reports the click under code "20", then opens MemberGift with the mine-centre path
			// as the source extra.
			StatReporter.reportAllClick("20", -1, "", "", -1);
			i.setClass(this, MemberGift.class);
			i.putExtra("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(new String[]{StatConstants.MINE_CENTER_PATH}));
			startActivity(i);
		}

	}

}
