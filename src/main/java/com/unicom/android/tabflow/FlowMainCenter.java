/*
 * Activity that shows the flow pages in a ViewPager fed by FlowTitlePagerAdapter, with a
 * PlayTabContainer tab strip, and keeps them in step with login, download, manager and VPN
 * broadcasts. initData reads the starting tab from the intent, creates the adapter and registers
 * the receiver. initView and initViewData then attach the adapter and the strip, so initData must
 * run first. The receiver turns each broadcast into an adapter call or a title badge update, and
 * onDestroy unregisters it and releases the adapter and the login link. The adapter is also kept
 * in a static field, so static viewControlGone and viewControlVisible can reach the most recent
 * instance.
 */
package com.unicom.android.tabflow;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.game.R;
import com.unicom.android.layout.PlayTabContainer;
import com.unicom.android.login.LoginManager;
import com.unicom.android.manager.ManagerActivity;
import com.unicom.android.search.SearchActivity;
import com.unicom.android.tabflow.flowmanager.FlowTitlePagerAdapter;
import com.unicom.android.widget.CommenTitle;

public class FlowMainCenter extends BaseActivity {

	PlayTabContainer mTabContainer;

	private int tabIndex = 0;

	private ViewPager mViewPage;

	/**
	 * Static copy of the newest instance's adapter, read by the static view-control methods and by
	 * onResume; onDestroy does not clear it.
	 */
	private static FlowTitlePagerAdapter titleAdapter;
	FlowTitlePagerAdapter flowtitleadapter;

	CommenTitle commenTitleBar;

	/**
	 * Assigned in initData to the newest instance and not reset in onDestroy.
	 */
	public static FlowMainCenter mInstance;

	private broadcastReceive broadcast;

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected int getLayout() {
		return R.layout.flow_main_center;
	}

	@Override
	protected void initTitleView() {
		commenTitleBar = (CommenTitle) findViewById(R.id.me_title_include);
	}

	@Override
	protected void initView() {
		mViewPage = (ViewPager) findViewById(R.id.viewPager);
		mTabContainer = (PlayTabContainer) findViewById(R.id.pager_tab_container);
		mTabContainer.setVisibility(View.VISIBLE);
		// flowtitleadapter must already exist here, so initData has to run before this method.
		flowtitleadapter.setViewPager(mViewPage);
	}

	@Override
	protected void initViewData() {
		mViewPage.setAdapter(flowtitleadapter);
		mTabContainer.setViewPager(mViewPage);
		mTabContainer.setSelectedIndicatorColor(getResources().getColor(R.color.pager_tab_text_color));
		/* 初始化Tab自动滑动到选择的页面 */
		mViewPage.setCurrentItem(tabIndex, true);
		// The strip is told directly because ViewPager reports no selection when the target is
		// already the current page, as with the default index 0.
		mTabContainer.onPageSelected(tabIndex);
	}

	@Override
	protected void initInternetData() {

	}

	@Override
	protected void initTitle() {

		commenTitleBar.setManagerBtn(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), ManagerActivity.class);
				startActivity(intent);
			}
		});

		commenTitleBar.setSearchBtn(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(intent);
			}
		});

		// The badge shows pending manager updates plus download entries, e.g. 2 updates and 3
		// downloads give 5; two broadcast branches recompute the same sum.
		int updateCount = (Integer) PrefKeys.managerUpdateCount.get();
		int downloadCount = DownloadManager2.getInstance().getNotifier().countAll();
		commenTitleBar.setRightButton2RedPoint(updateCount + downloadCount);

	}

	@Override
	protected void initListener() {

		mViewPage.setOnPageChangeListener(new OnPageChangeListener() {

			// 实现ViewPager的监听器，从而设置当前Tab项的状态
			@Override
			public void onPageScrollStateChanged(int state) {
				mTabContainer.onPageScrollStateChanged(state);

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mTabContainer.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int arg0) {
				// Each page change goes to both the strip and the adapter. A navigation stat is
				// reported for pages 0 and 1 only, and other pages report nothing.
				mTabContainer.onPageSelected(arg0);
				flowtitleadapter.onPageSelected(arg0);
				switch (arg0) {
				case 0:
					StatReporter.reportNavigation("2", StatConstants.DfFlowMain, "", new String[] { StatConstants.AeAdData });
					break;
				case 1:
					StatReporter.reportNavigation("2", StatConstants.DfFlowExchange, "", new String[] { StatConstants.AeAdData });
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void initData() {
		// A missing extra means tab 0; onNewIntent reads the same key.
		tabIndex = getIntent().getIntExtra("INTENT_KEY_TAB_INDEX2", 0);

		// Created here, before initView uses it, and kept in both fields so instance code and the
		// static methods share one adapter.
		flowtitleadapter = new FlowTitlePagerAdapter(this, getLayoutInflater());
		titleAdapter = flowtitleadapter;

		broadcast = new broadcastReceive();
		// Five app actions and seven VPN status actions go to one receiver; onDestroy undoes the
		// registration.
		IntentFilter broadcastFilter = new IntentFilter();
		broadcastFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
		broadcastFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
		broadcastFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE");
		broadcastFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_DOWNLOAD_GETFLOW");
		broadcastFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE");
		broadcastFilter.addAction("com.valronor.openvpn.VPN_STATUS.connected");
		broadcastFilter.addAction("com.valronor.openvpn.VPN_STATUS.connecting");
		broadcastFilter.addAction("com.valronor.openvpn.VPN_STATUS.exiting");
		broadcastFilter.addAction("com.valronor.openvpn.VPN_STATUS.exit");
		broadcastFilter.addAction("com.valronor.openvpn.VPN_STATUS.error");
		broadcastFilter.addAction("com.valronor.openvpn.VPN_STATUS.flow");
		broadcastFilter.addAction("com.valronor.openvpn.VPN_STATUS.so");
		registerReceiver(broadcast, broadcastFilter);
		mInstance = this;
		// Paired with detachActivity in onDestroy.
		LoginManager.getInstance().attachActivity(this);
	}

	@Override
	protected boolean onBackKeyDown() {
		return false;
	}

	/**
	 * Registered without a handler, so onReceive runs on the main thread and can touch the views
	 * directly.
	 */
	class broadcastReceive extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Broadcasts without an action are ignored, so the later getAction calls never see
			// null.
			if (!TextUtils.isEmpty(action)) {
				if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {
					// Login and logout are handled the same way: DoHuodongRefreshUI, then
					// loardUrlBind, so the page is rebuilt for the new account state.
					flowtitleadapter.DoHuodongRefreshUI();
					flowtitleadapter.loardUrlBind();
				} else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {
					flowtitleadapter.DoHuodongRefreshUI();
					flowtitleadapter.loardUrlBind();
				} else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE")) {
					int updateCount = (Integer) PrefKeys.managerUpdateCount.get();
					int downloadCount = DownloadManager2.getInstance().getNotifier().countAll();
					commenTitleBar.setRightButton2RedPoint(updateCount + downloadCount);
				} else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_DOWNLOAD_GETFLOW")) {
					// Flow info is fetched only for a logged-in user; otherwise this broadcast
					// does nothing.
					boolean isloginstate = (Boolean) PrefKeys.loginState.get();
					if (isloginstate) {
						flowtitleadapter.getUserFlowInfor();
					}
				} else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE")) {
					int updateCount = (Integer) PrefKeys.managerUpdateCount.get();
					int downloadCount = DownloadManager2.getInstance().getNotifier().countAll();
					commenTitleBar.setRightButton2RedPoint(updateCount + downloadCount);
				} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.connected")) {
					Log.d("FlowMainCenter", "");
					// Every VPN status action, from connecting to error, ends in the same
					// vpnViewControl call; only the first five also log.
					flowtitleadapter.vpnViewControl();
				} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.connecting")) {
					Log.d("FlowMainCenter", "");
					flowtitleadapter.vpnViewControl();
				} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.exiting")) {
					Log.d("FlowMainCenter", "");
					flowtitleadapter.vpnViewControl();
				} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.exit")) {
					Log.d("FlowMainCenter", "");
					flowtitleadapter.vpnViewControl();
				} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.error")) {
					Log.d("FlowMainCenter", "");
					flowtitleadapter.vpnViewControl();
				} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.flow")) {
					flowtitleadapter.vpnViewControl();
				} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.so")) {
					flowtitleadapter.vpnViewControl();
				}
			}
		}
	}

	public static void viewControlGone() {
		// Does nothing until some instance has created its adapter in initData.
		if (titleAdapter != null) {
			titleAdapter.vpnOrderViewControlGone();
		}

	}

	public static void viewControlVisible() {
		if (titleAdapter != null) {
			titleAdapter.vpnOrderViewControlVisible();
		}

	}

	@Override
	protected void onResume() {
		// The adapter resumes first; for a logged-out user the VPN order view is then hidden
		// before the base onResume runs.
		if (flowtitleadapter != null) {
			flowtitleadapter.executeResume();
		}
		if(!(Boolean) PrefKeys.loginState.get()) {
			titleAdapter.vpnOrderViewControlGone();
		}
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered before the adapter is destroyed, so no broadcast reaches a
		// destroyed adapter.
		unregisterReceiver(broadcast);
		flowtitleadapter.destroy();
		/* 清除activity */
		LoginManager.getInstance().detachActivity();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused activity takes the new tab index, 0 if the extra is missing; the null checks
		// skip views that have not been found yet.
		tabIndex = intent.getIntExtra("INTENT_KEY_TAB_INDEX2", 0);

		if (mViewPage != null) {
			mViewPage.setCurrentItem(tabIndex, true);
		}

		if (mTabContainer != null) {
			mTabContainer.onPageSelected(tabIndex);
		}

	}

	/**
	 * Same move as onNewIntent, for callers that already hold the index.
	 */
	public void setTabIndex(int index) {
		tabIndex = index;

		if (mViewPage != null) {
			mViewPage.setCurrentItem(tabIndex, true);
		}

		if (mTabContainer != null) {
			mTabContainer.onPageSelected(tabIndex);
		}

	}

}
