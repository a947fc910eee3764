/*
 * Hosts the app-management screen: a ViewPager of pages from ManagerPagerAdapter under a tab
 * strip, with count badges on the first two tabs. initData reads the intent extras and finds the
 * pager and tabs, and initViewData then attaches the adapter, selects the requested tab, builds
 * both badges and registers a broadcast receiver. The activity registers itself with the download
 * notifier to keep the first tab's badge current, and onDestroy undoes that registration and the
 * receiver. When it is opened from a push or a notice, pressing back first opens the main tab
 * screen.
 */
package com.unicom.android.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadCountListener;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.game.R;
import com.unicom.android.layout.BadgeView;
import com.unicom.android.layout.PlayTabContainer;
import com.unicom.android.layout.PlayTabStrip;
import com.unicom.android.log.DeviceInfo;
import com.unicom.android.login.UpdateManager;
import com.unicom.android.push.PushDispatcher;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.push.shell.model.UnipushInfo;

public class ManagerActivity extends BaseActivity implements DownloadCountListener {

	private ViewPager viewPager;
	private BadgeView updateBadge, myAppsBadge;

	/**
	 * Registered in initViewData and unregistered in onDestroy; these calls must stay paired.
	 */
	private BroadcastReceiver updateReceiver = new UpdateReceiver(this);
	ManagerPagerAdapter pagerAdapter;
	PlayTabContainer tabContainer;
	private PlayTabStrip tabStrip;
	/**
	 * Page to show first, read from the intent; it defaults to 0.
	 */
	private int tabIndex;
	private boolean fromPush = false;
	private boolean fromNotice = false;

	/**
	 * The badge sits on tab strip child 0; it shows the notifier's current count and then
	 * subscribes for changes, so the count is right before the first callback arrives.
	 */
	private void initMyAppsBadge(){
		myAppsBadge = new BadgeView(this, tabStrip.getChildAt(0));
		myAppsBadge.setBadgePosition(2);
		myAppsBadge.setBadgeMargin(DeviceInfo.dipToPx(this, 40.0F), 11);

		int count = DownloadManager2.getInstance().getNotifier().countAll();
		if (count > 0) {
			myAppsBadge.setText(String.valueOf(count));
			myAppsBadge.show();
		} else {
			myAppsBadge.hide();
		}
		DownloadManager2.getInstance().getNotifier().addCountListener(this);
	}

	final void refreshUpdateBadge(){
		// The update count comes from a stored preference; a value of 0 or less hides the badge.
		Integer count = (Integer)PrefKeys.managerUpdateCount.getValue();
		if(count>0){
			updateBadge.setText(String.valueOf(count));
			updateBadge.show();
		}else{
			updateBadge.hide();
		}
	}
	@Override
	public void onCountChanged(int count) {
		if (count > 0) {
			myAppsBadge.setText(String.valueOf(count));
			myAppsBadge.show();
		}else{
			myAppsBadge.hide();
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_manager;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		// The fields set here, including viewPager, pagerAdapter and tabStrip, are all used by
		// initViewData, so this method must run before it.
		tabIndex = getIntent().getIntExtra("INTENT_KEY_TAB_INDEX", 0); 
		fromPush = getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH", false);
		fromNotice = getIntent().getBooleanExtra("INTENT_KEY_IS_NOTICE", false);
		String path = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
		// Only a launch from a notice starts the update manager, with this activity as its state
		// listener and the state set to 1.
		if(fromNotice){
			//请求升级接口
			UpdateManager.getInstance().init((Context) this);
			UpdateManager.getInstance().setUpdateStateListener(new ManagerActivityCallback(this));
			UpdateManager.getInstance().setState(1);
		}
		// Push details travel as a serializable extra; a click is reported only when the launch
		// came from a push and this extra exists.
		final UnipushInfo inforbody = (UnipushInfo) getIntent()
				.getSerializableExtra("unipush");
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new ManagerPagerAdapter(this, this.getLayoutInflater());
		tabContainer = (PlayTabContainer)findViewById(R.id.pager_tab_container);
		tabContainer.setVisibility(View.VISIBLE);
		pagerAdapter.setViewPager(viewPager);
		tabStrip = tabContainer.getPlayTabStrip();

		// The navigation stat carries the launch source path from the intent, which may be null.
		StatReporter.reportNavigation("1", StatConstants.MANAGER_PAGE, "",
					new String[]{path});
		if(fromPush&&inforbody!=null){
			PushDispatcher.reportClick(this, inforbody);
		}
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
		// Requires initData to have set viewPager first.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle("应用管理");
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new BackClickListener(this));
	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initViewData() {
		// The requested tab is selected on the pager and passed to the tab container, so both
		// point to the same page.
		viewPager.setAdapter(pagerAdapter);
		tabContainer.setViewPager(viewPager);
		tabContainer.setSelectedIndicatorColor(getResources().getColor(R.color.pager_tab_text_color));

		viewPager.setCurrentItem(tabIndex,true);
		tabContainer.onPageSelected(tabIndex);

		// Tab strip child 1 gets the update badge, placed with a larger left margin than the first
		// tab's badge.
		updateBadge = new BadgeView(this, tabStrip.getChildAt(1));
		updateBadge.setBadgePosition(2);
		updateBadge.setBadgeMargin(DeviceInfo.dipToPx(this, 55.0F), 11);
		
		refreshUpdateBadge();
		initMyAppsBadge();
		
		// Listens for one custom action; the receiver is created with this activity.
		IntentFilter intent = new IntentFilter();
		intent.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE");
		registerReceiver(updateReceiver, intent);
	}

	@Override
	protected boolean onBackKeyDown() {
		// A push or notice launch returns to main tab 0 before this screen finishes; if both flags
		// are set, openMainTab is called twice.
		if(fromPush){
			ActivityLauncher.openMainTab(this, 0);
		}
		if(fromNotice){
			ActivityLauncher.openMainTab(this, 0);
		}
		finish();
		// Returning true marks the back key as handled.
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// Undoes the receiver and the listener registered during setup, then stops the pager's
		// update and download pages before the base cleanup.
		unregisterReceiver(updateReceiver);
		DownloadManager2.getInstance().getNotifier().removeCountListener(this);
		pagerAdapter.pauseUpdatePage();
		pagerAdapter.destroyDownloadPage();
		super.onDestroy();
	}

}
