/*
 * The recommend screen: a ViewPager of tabs from RecommendPagerAdapter, a PlayTabContainer
 * indicator kept in step with it, and a title bar with manager and search buttons. initData must
 * run before initView, which hands the adapter the pager. initViewData then sets the adapter,
 * selects the start tab and registers two broadcast receivers, which onDestroy unregisters.
 * onResume installs a download resume callback that releases the tabs, and the static instance
 * lets other code reach the live activity.
 */
package com.unicom.android.tabrecommend;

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
import com.unicom.android.game.TempConfigActivity;
import com.unicom.android.layout.PlayTabContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.widget.CommenTitle;

public class RecommendActivity extends BaseActivity {
    /**
     * Cleared in onDestroy only while it still points at this activity, so destroying an older
     * instance does not wipe out a newer one.
     */
    public static RecommendActivity instance;

    RecommendReceiver loginReceiver;
    private FlowInfoReceiver flowInfoReceiver;
    PlayTabContainer tabContainer;
    CommenTitle titleBar;
    private ViewPager viewPager;
    /**
     * Tab to show, read from the INTENT_KEY_TAB_INDEX2 extra, default 0.
     */
    private int tabIndex=0;
    RecommendPagerAdapter tabAdapter ;
    
    public RecommendActivity() {
        super();
    }
    
    /**
     * The null checks let this run before initView. The stored index is then applied by
     * initViewData.
     */
    public void selectTab(int indx){
        tabIndex=indx;
        if(viewPager!=null)viewPager.setCurrentItem(tabIndex, true);
        if(tabContainer!=null)tabContainer.onPageSelected(tabIndex);
    }
    
    @Override
    protected int getLayout() {
        return R.layout.activity_tab1;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initData() {
        tabAdapter = new RecommendPagerAdapter(RecommendActivity.this, getLayoutInflater());
        tabIndex = getIntent().getIntExtra("INTENT_KEY_TAB_INDEX2", 0);
        instance = this;
    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {
        viewPager.setOnPageChangeListener(new RecommendPageChangeListener(this));
    }

    @Override
    protected void initTitle() {
        titleBar.setManagerBtn(new ManagerButtonClickListener(this));
        titleBar.setSearchBtn(new SearchButtonClickListener(this));
        // The red point shows pending manager updates plus download notifications, e.g. 2 updates
        // and 3 downloads give 5.
        int num1 = (Integer) PrefKeys.managerUpdateCount.get();
        int num2 = DownloadManager2.getInstance().getNotifier().countAll();
        Logger2.info(RecommendActivity.class.getSimpleName(), "count=" + num1 + ",downloadNum=" + num2);
        titleBar.setRightButton2RedPoint(num1 + num2);

        TempConfigActivity.setupDebugListeners(titleBar.getLeftIcon(), this);
    }

    @Override
    protected void initTitleView() {
        titleBar = (CommenTitle) findViewById(R.id.me_title_include);
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        tabContainer = (PlayTabContainer)findViewById(R.id.pager_tab_container);
        tabContainer.setVisibility(View.VISIBLE);
        // The adapter gets the pager here, before initViewData makes it the pager's adapter.
        tabAdapter.setViewPager(viewPager);
    }

    @Override
    protected void initViewData() {
        viewPager.setAdapter(tabAdapter);
        tabContainer.setViewPager(viewPager);
        tabContainer.setSelectedIndicatorColor(getResources().getColor(R.color.pager_tab_text_color));
        viewPager.setCurrentItem(tabIndex, true);
        tabContainer.onPageSelected(tabIndex);
        // 注册登入广播接收
        loginReceiver = new RecommendReceiver(this);
        IntentFilter filter = new IntentFilter();
        // One receiver handles login, logout, manager data, gift and title-change broadcasts.
        filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
        filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
        filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE");
        filter.addAction("com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE");
        filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE");
        this.registerReceiver(loginReceiver, filter);
        
        // An existing flow receiver is reused, but it is registered again each time this runs.
        if(flowInfoReceiver==null)flowInfoReceiver = new FlowInfoReceiver(this);
        IntentFilter filter1=new IntentFilter();
        filter1.addAction("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR");
        this.registerReceiver(flowInfoReceiver, filter1);
    }

    @Override
    protected boolean onBackKeyDown() {
        ExitManager.getInstance().exitOnBackPressed(RecommendActivity.this);
        // Returning true marks the back key as handled; ExitManager decides whether to exit.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so initViewData must have run.
        this.unregisterReceiver(loginReceiver);
        this.unregisterReceiver(flowInfoReceiver);
        if (instance == this) {
            instance = null;
            // Only the current instance clears the download callback that onResume installed.
            DownloadResumer.getInstance().setCallback(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats selectTab for a reused activity and refreshes the red-point count. titleBar is
        // checked because it is set only by initTitleView.
        tabIndex=intent.getIntExtra("INTENT_KEY_TAB_INDEX2", 0);
        if(viewPager!=null)viewPager.setCurrentItem(tabIndex, true);
        if(tabContainer!=null)tabContainer.onPageSelected(tabIndex);
        int num1 = (Integer) PrefKeys.managerUpdateCount.get();
        int num2 = DownloadManager2.getInstance().getNotifier().countAll();
        if (titleBar != null) {
            titleBar.setRightButton2RedPoint(num1 + num2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets the stored pager index to 0 and releases the tabs.
        PrefKeys.pagerIndex.set(0);
        tabAdapter.releaseTabs();
        
        // A fresh callback replaces any earlier one on each resume.
        DownloadResumer.getInstance().setCallback(new RecommendDownloadCallback(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
