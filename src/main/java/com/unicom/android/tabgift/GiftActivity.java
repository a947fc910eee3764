/*
 * Hosts the gift screen: a ViewPager fed by a GiftTabView adapter, with a PlayTabContainer strip
 * kept in step with it. initData reads the starting tab from the intent, registers a
 * FlowInfoReceiver and a GiftActionReceiver, and creates the adapter. initView and initViewData
 * then wire the pager, adapter and strip, and initTitle sets the badge. Helper classes in the
 * package reach into titleBar, adapter and tabContainer directly. The receivers are unregistered
 * in onDestroy, and each resume hands DownloadResumer a callback that refreshes the gift lists.
 */
package com.unicom.android.tabgift;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.unicom.android.actions.ExitManager;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.downloadextool.DownloadResumer;
import com.unicom.android.game.R;
import com.unicom.android.game.StatusHolder;
import com.unicom.android.layout.PlayTabContainer;
import com.unicom.android.tabgift.view.GiftTabView;
import com.unicom.android.widget.CommenTitle;

/**
 * 礼包界面
 */
public class GiftActivity extends BaseActivity
{
	/**
	 * Package-visible so GiftActionReceiver can update the badge on it.
	 */
	CommenTitle titleBar;
	private ViewPager viewPager;
	
	/**
	 * Created in initData. initView calls setViewPager on it, so initData has to run before
	 * initView or that call fails on null.
	 */
	GiftTabView adapter;
	PlayTabContainer tabContainer;
	
	private GiftActionReceiver loginReceiver;
	private FlowInfoReceiver flowInfoReceiver;

    /**
     * Static reference to the most recently created GiftActivity, set at the end of initData and
     * cleared in onDestroy.
     */
    public static GiftActivity instance;
	
	/**
	 * Moves both the pager and the tab strip to the given index. The null checks let it be called
	 * before initView has found the views.
	 */
	public void selectTab(int index)
	{
		this.tabIndex = index;
		if (viewPager != null) {
			viewPager.setCurrentItem(tabIndex, true);
		}
		if (tabContainer != null) {
			tabContainer.onPageSelected(tabIndex);
		}
	}

	/**
	 * Starting or last requested tab, read from the INTENT_KEY_TAB_INDEX2 extra with a default of
	 * 0.
	 */
	private int tabIndex = 0;
	
	@Override
    protected int getLayout() {
        return R.layout.activity_gift_main;
    }

	@Override
    protected View getLayoutView() {
		return null;
	}

	@Override
    protected void initData() {
		// A missing extra gives tab 0.
		tabIndex = getIntent().getIntExtra("INTENT_KEY_TAB_INDEX2", 0);
		
		if (flowInfoReceiver == null) {
			flowInfoReceiver = new FlowInfoReceiver(this);
		}
        IntentFilter flowInfoFilter = new IntentFilter();
        flowInfoFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR");
        registerReceiver(flowInfoReceiver, flowInfoFilter);
        
        // A new receiver, registered for the six actions that GiftActionReceiver.onReceive
        // dispatches on.
        loginReceiver=new GiftActionReceiver(this);
    	IntentFilter filter=new IntentFilter();
    	filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
    	filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
    	filter.addAction("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS");
    	filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE");
    	filter.addAction("com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE");
    	filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE");
    	registerReceiver(loginReceiver,filter);
    	
    	adapter = new GiftTabView(this, getLayoutInflater());
        instance = this;
	}

	@Override
    protected void initInternetData() {
	}

	@Override
    protected void initListener() {
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	@Override
    protected void initTitle() {
		titleBar.setManagerBtn(new ManagerClickListener(this));
    	titleBar.setSearchBtn(new SearchClickListener(this));
    	int pending = DownloadManager2.getInstance().getNotifier().countAll();
    	int updated = (Integer) PrefKeys.managerUpdateCount.get();
    	// Badge count is pending downloads plus the stored update count.
    	titleBar.setRightButton2RedPoint(pending + updated);
	}

	@Override
    protected void initTitleView() {
		titleBar = (CommenTitle) findViewById(R.id.me_title_include);
	}

	@Override
    protected void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabContainer = (PlayTabContainer) findViewById(R.id.pager_tab_container);
        tabContainer.setVisibility(View.VISIBLE);
        
        adapter.setViewPager(viewPager);
	}

	@Override
    protected void initViewData() {
		viewPager.setAdapter(adapter);
		tabContainer.setViewPager(viewPager);
		tabContainer.setSelectedIndicatorColor(getResources().getColor(R.color.pager_tab_text_color));
		// The strip is told about the selection separately, so that both the pager and the strip
		// show tabIndex.
		viewPager.setCurrentItem(tabIndex, true);
		tabContainer.onPageSelected(tabIndex);
		
		// Opening the gift screen resets the new-gift counter and the StatusHolder status to 0.
		PrefKeys.newGiftFlagCount.set(0);
		StatusHolder.getInstance().setStatus(0);
	}
	
	@Override
    protected boolean onBackKeyDown() {
		ExitManager exitManager = ExitManager.getInstance();
		exitManager.exitOnBackPressed(this);
		// Returns true after handing the back key to ExitManager.exitOnBackPressed.
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// Both receivers registered in initData are unregistered here. The static instance is only
		// cleared while it still points at this activity, so a newer GiftActivity keeps its
		// reference.
		unregisterReceiver(loginReceiver);
		unregisterReceiver(flowInfoReceiver);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused activity gets its new tab here, with the same default of 0 and the same null
		// guards as selectTab.
		tabIndex = intent.getIntExtra("INTENT_KEY_TAB_INDEX2", 0);
		if (viewPager != null) {
			viewPager.setCurrentItem(tabIndex, true);
		}
		if (tabContainer != null) {
			tabContainer.onPageSelected(tabIndex);
		}
	}
	
    @Override
    protected void onRestart() {
        super.onRestart();
        if (adapter != null) {
			// Returning from a stopped state reloads all gifts and the game gift list.
			adapter.refreshAll();
			adapter.refreshGameGifts();
        }
    }
    
	@Override
    protected void onResume() {
		super.onResume();
		
		// Stores 1 in pagerIndex each time this screen resumes.
		PrefKeys.pagerIndex.set(1);
		// Replaces the DownloadResumer callback, so that finished resumes refresh this screen's
		// gift lists.
		DownloadResumer.getInstance().setCallback(new GiftActivityRefreshCallback(this));
	}
	
	@Override
    protected void onStop() {
		super.onStop();
	}
}
