/*
 * Main tabbed screen with five tabs (recommend, gift, flow, community, me). It runs each tab as a
 * child activity inside an ActivityGroup's TabHost. onCreate reads the starting tab, sub-tab and
 * push flag from the intent and builds each tab's indicator view into the static tabViews array
 * and a matching TabViewHolder. It then wires the tab-click, tab-change, badge and login-broadcast
 * listeners and starts banner, update, push-report and delayed-check work. onNewIntent switches
 * tabs and passes the sub-tab index to the child's static instance. onDestroy removes the
 * registrations and resets the login-related preferences, and the back key always goes to
 * ExitManager.
 */
package com.unicom.android.game;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.actions.ExitManager;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.game.activities.SplashActivity;
import com.unicom.android.layout.BadgeView;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.log.CodeTable;
import com.unicom.android.log.Logger2;
import com.unicom.android.login.UpdateManager;
import com.unicom.android.message.MessageManager;
import com.unicom.android.message.MessageService;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.push.PushDispatcher;
import com.unicom.android.tabcommunity.CommunityActivity;
import com.unicom.android.tabflow.FlowMainCenter;
import com.unicom.android.tabgift.GiftActivity;
import com.unicom.android.tabme.GameVipManager;
import com.unicom.android.tabme.MineCenterActivity;
import com.unicom.android.tabme.minemanager.MineGameManager;
import com.unicom.android.tabrecommend.RecommendActivity;
import com.unicom.push.shell.model.UnipushInfo;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.GuideDialog;
import com.solnevex.android.tool.Tool;
import com.solnevex.android.tool.VPNTool;
import com.solnevex.android.tool.VpnAlarm;

public class MainActivity extends ActivityGroup {

    /**
     * Static and public, so the array outlives this instance and each onCreate overwrites it;
     * index 0 to 4 follows the tab order.
     */
    public static View[] tabViews = new View[5]; // 主界面Tab项视图
    TabHost tabHost;
    /**
     * One holder per tab at the same index as tabViews; each holder's view fields are filled in
     * after the indicators are inflated.
     */
    TabViewHolder[] tabItems = new TabViewHolder[5]; // Tab按钮视图
    /**
     * Starts from the intent extra, and the channel rule in onCreate may override it with 2.
     */
    private int tabToChangeIndex = 0;
    private int tabIndex2 = 0;// 当前tab的二级标签index值
    private boolean isPush = false;// 是否是由push进来的

    private LayoutInflater inflater;

    private boolean pathSource;
    private GuideDialog tipDialog;
    private RequestStarter appConfig;

    // 广播接收器:用于处理登录及退出登录的回调
    private LoginStateReceiver loginReceiver;

    /**
     * 未读消息变化监听器
     */
    com.unicom.android.message.UnreadCountListener messageListener = new UnreadBadgeUpdater(this);

    /**
     * Back is never passed to the default handling here; ExitManager decides what happens.
     */
    private void handleBackKey() {
        ExitManager.getInstance().exitOnBackPressed(this);
    }

    @SuppressLint({"NewApi", "InflateParams"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // Start time for the onCreate duration that is logged at the end.
        long start = System.currentTimeMillis();
        // Missing extras default to tab 0, sub-tab 0 and not from push.
        tabToChangeIndex = getIntent().getIntExtra("TAB_TO_CHANGE_INDEX", 0);
        tabIndex2 = getIntent().getIntExtra("INTENT_KEY_TAB_INDEX2", 0);
        isPush = getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH", false);

        pathSource = getIntent().getBooleanExtra("INTENT_KEY_PATH_SOURCE", false);

        // Init tabItems and tabViews
        for (int i = 0, c = tabItems.length; i < c; i++) {
            tabItems[i] = new TabViewHolder(this);
        }
        for (int i = 0, c = tabViews.length; i < c; i++) {

        }
        // All sub-tab indexes are cleared, and then only the starting tab gets the requested one;
        // for example tab 1 with sub-tab 3 gives {0,3,0,0,0}.
        for (int i = 0, c = tabIndexes.length; i < c; i++) {
            tabIndexes[i] = 0;
        }
        // TAB_TO_CHANGE_INDEX has to be between 0 and 4, or this array write throws
        // ArrayIndexOutOfBoundsException.
        tabIndexes[tabToChangeIndex] = tabIndex2;

        tabHost = (TabHost) findViewById(R.id.tabhost);
        tabHost.setup();
        // The overload that takes the LocalActivityManager is needed because the tab contents are
        // Intents that start child activities.
        tabHost.setup(this.getLocalActivityManager());

        inflater = getLayoutInflater();

        // 0 Recommended页---RecommendActivity
        tabViews[0] = inflater.inflate(R.layout.activity_main_tab_item, null);
        // Only the first three tabs receive their sub-tab index as an extra; the community and me
        // tabs are started without one.
        tabHost.addTab(tabHost
                .newTabSpec("tab1")
                .setIndicator(tabViews[0])
                .setContent(
                        new Intent(this, RecommendActivity.class).putExtra(
                                "INTENT_KEY_TAB_INDEX2", tabIndexes[0])));
        tabItems[0].iconView = (ImageView) tabViews[0]
                .findViewById(R.id.item_icon);
        tabItems[0].titleView = (TextView) tabViews[0]
                .findViewById(R.id.item_name);
        tabItems[0].badgeView = (BadgeView) tabViews[0]
                .findViewById(R.id.item_count);

        // 1 gift页---GiftActivity
        tabViews[1] = inflater.inflate(R.layout.activity_main_tab_item, null);
        tabHost.addTab(tabHost
                .newTabSpec("tab2")
                .setIndicator(tabViews[1])
                .setContent(
                        new Intent(this, GiftActivity.class).putExtra(
                                "INTENT_KEY_TAB_INDEX2", tabIndexes[1])));
        tabItems[1].iconView = (ImageView) tabViews[1]
                .findViewById(R.id.item_icon);
        tabItems[1].titleView = (TextView) tabViews[1]
                .findViewById(R.id.item_name);
        tabItems[1].badgeView = (BadgeView) tabViews[1]
                .findViewById(R.id.item_count);

        // Only the gift tab has the extra item_red view.
        tabItems[1].bgView = (ImageView) tabViews[1]
                .findViewById(R.id.item_red);

        // 2 流量页---FlowMainCenter
        tabViews[2] = inflater.inflate(R.layout.activity_main_tab_item, null);
        tabHost.addTab(tabHost
                .newTabSpec("tab3")
                .setIndicator(tabViews[2])
                .setContent(
                        new Intent(this, FlowMainCenter.class).putExtra(
                                "INTENT_KEY_TAB_INDEX2", tabIndexes[2])));
        tabItems[2].iconView = (ImageView) tabViews[2]
                .findViewById(R.id.item_icon);
        tabItems[2].titleView = (TextView) tabViews[2]
                .findViewById(R.id.item_name);
        tabItems[2].badgeView = (BadgeView) tabViews[2]
                .findViewById(R.id.item_count);

        // 3 community页---CommunityActivity
        tabViews[3] = inflater.inflate(R.layout.activity_main_tab_item, null);
        tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator(tabViews[3])
                .setContent(new Intent(this, CommunityActivity.class)));
        tabItems[3].iconView = (ImageView) tabViews[3]
                .findViewById(R.id.item_icon);
        tabItems[3].titleView = (TextView) tabViews[3]
                .findViewById(R.id.item_name);
        tabItems[3].badgeView = (BadgeView) tabViews[3]
                .findViewById(R.id.item_count);
        tabItems[3].markView = (ImageView) tabViews[3]
                .findViewById(R.id.new_flag);
        // The community tab's "new" mark stays visible until the alreadyClickTabCommunity
        // preference is true.
        if ((Boolean) PrefKeys.alreadyClickTabCommunity.get()) {
            tabItems[3].markView.setVisibility(View.GONE);
        } else {
            tabItems[3].markView.setVisibility(View.VISIBLE);
        }

        // 4 我页面---MineCenterActivity
        tabViews[4] = inflater.inflate(R.layout.activity_main_tab_item, null);
        tabHost.addTab(tabHost.newTabSpec("tab5").setIndicator(tabViews[4])
                .setContent(new Intent(this, MineCenterActivity.class)));
        tabItems[4].iconView = (ImageView) tabViews[4]
                .findViewById(R.id.item_icon);
        tabItems[4].titleView = (TextView) tabViews[4]
                .findViewById(R.id.item_name);
        tabItems[4].badgeView = (BadgeView) tabViews[4]
                .findViewById(R.id.item_count);

        // Title(Tabname)
        tabItems[0].titleView.setText(R.string.recommend_str);
        tabItems[1].titleView.setText(R.string.gift_package_str);
        tabItems[2].titleView.setText(R.string.flow_str);
        tabItems[3].titleView.setText(R.string.community_str);
        tabItems[4].titleView.setText(R.string.me_str);
        // Icon
        tabItems[0].iconView.setImageResource(R.drawable.selector_bg_activity_main_tab_recommend);
        tabItems[1].iconView.setImageResource(R.drawable.selector_bg_activity_main_tab_gift);
        tabItems[2].iconView.setImageResource(R.drawable.selector_bg_activity_main_tab_flow);
        tabItems[3].iconView.setImageResource(R.drawable.selector_bg_activity_main_tab_community);
        tabItems[4].iconView.setImageResource(R.drawable.selector_bg_activity_main_tab_me);
        // BadgeView
        tabItems[0].badgeView.setVisibility(View.GONE);

        // 礼包tab的角标显示
        tabItems[1].badgeView.setVisibility(View.GONE);
        // The gift badge starts hidden and is later shown or hidden by this StatusHolder listener;
        // its value is supplied at the end of onCreate.
        StatusHolder.getInstance().setListener(new BadgeVisibilityListener(this));

        tabItems[2].badgeView.setVisibility(View.GONE);
        tabItems[3].badgeView.setVisibility(View.GONE);

        // The me tab's badge shows the unread message count, and this call also creates
        // MessageService.instance if it is missing.
        updateMessageBadge(tabItems[4].badgeView);// 我

        tabHost.setOnTabChangedListener(new TabChangeTracker(this));

        // 特定渠道包默认打开第3个tab
        if (CodeTable.groupTwoCodes != null && CodeTable.groupTwoCodes.length > 0) {
            String ac = (String) PrefKeys.channelId.get();
            for (String id : CodeTable.groupTwoCodes) {
                if (ac.equals(id)) {
                    tabToChangeIndex = 2;
                    break;
                }
            }
        }
        // The tab-change listener is already set, so moving away from the first tab here reaches
        // TabChangeTracker.
        tabHost.setCurrentTab(tabToChangeIndex);

        // tab项点击
        tabViews[0].setOnClickListener(new FirstTabClickListener(this));
        tabViews[1].setOnClickListener(new SecondTabClickListener(this));
        tabViews[2].setOnClickListener(new ThirdTabClickListener(this));
        tabViews[3].setOnClickListener(new FourthTabClickListener(this));
        tabViews[4].setOnClickListener(new FifthTabClickListener(this));

        appConfig = new RequestStarter();
        // 初始化广告管理
        AdBannerManager.getInstance().init(this);

        // The banner dialog and the update check are skipped when the screen was opened from a
        // push.
        if (!isPush) {
            // 准备弹框
            BannerDialogManager.getInstance().prepare(this);

            UpdateManager.getInstance().init((Context) this);
            UpdateManager.getInstance().setUpdateStateListener(new NoOpProgressListener(this));
        }

        // 日志汇报 || 打点统计
        UnipushInfo unipushInfo = (UnipushInfo) getIntent().getSerializableExtra("unipush");
        // A push click is reported only when the push flag is set and the payload extra is
        // present.
        if (isPush && unipushInfo != null) {
            PushDispatcher.reportClick(this, unipushInfo);
        }

        // DelayedCheckRunnable runs on this thread's looper about one second after onCreate.
        new Handler().postDelayed(new DelayedCheckRunnable(this), 1000);

        // vpn零流量更新首次提示
        if (Tool.isWifiAvailable(this) && (Boolean) PrefKeys.isFirstInForUpdate.get()) {
            Toast.makeText(this, "wifi下已开启零流量更新", Toast.LENGTH_SHORT).show();
            PrefKeys.isFirstInForUpdate.set(false);
        }

        // updateMessageBadge ran earlier in onCreate, so MessageService.instance exists at this
        // point.
        MessageService.instance.addUnreadListener(messageListener);

        // One receiver handles both the login and the logout broadcasts; onDestroy unregisters it.
        loginReceiver = new LoginStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
        filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
        registerReceiver(loginReceiver, filter);

        // Uses the final starting tab, including the channel override.
        showTipIfNeeded(tabToChangeIndex); // 显示TIP图
        long end = System.currentTimeMillis();
        Logger2.info("MainActivity",
                "mainactivity oncreate time=" + (end - start));
        // Passing the stored gift-flag count triggers the badge listener that was set earlier.
        StatusHolder.getInstance().setStatus(
                (Integer) PrefKeys.newGiftFlagCount.get());
    }


    /**
     * 检查是否应该显示新手提示
     */
    private void showTipIfNeeded(int index) {
        // During the first-run guide the VPN refresh alarm is started.
        if (SplashActivity.showingGuide) {
            VpnAlarm.startVpnRefreshAlarm(this, true);
        }
        // vpn 首次引导提示
        if ((Boolean) PrefKeys.isFirstInForVpn.get() && index == 2) {
            tipDialog = new GuideDialog(this, 0, new ResetRefreshListener(this));
            tipDialog.show();
        }
    }

    /**
     * 刷新消息数
     */
    void updateMessageBadge(BadgeView badgeView) {
        // Creates the message manager on demand so the unread count can be read.
        if (MessageService.instance == null) {
            MessageService.instance = new MessageManager(this);
        }
        // When the user is logged out the badge is always hidden, whatever the stored count is.
        if ((Boolean) PrefKeys.loginState.get()) {
            int unread = MessageService.instance.getUnreadCount();
            if (unread == 0) {
                badgeView.setVisibility(View.GONE);
            } else {
                String count = MessageManager.formatUnreadCount(unread);
                badgeView.setText(count);
                badgeView.setVisibility(View.VISIBLE);
            }
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Sub-tab index for each tab, indexed like tabViews; only onCreate uses it, to build the tab
     * intents.
     */
    int[] tabIndexes = new int[5];// tab二级标签的index值

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tabToChangeIndex = intent.getIntExtra("TAB_TO_CHANGE_INDEX", 0);
        // Unlike onCreate, this path does not apply the channel override and does not check the
        // index range.
        tabHost.setCurrentTab(tabToChangeIndex);
        isPush = intent.getBooleanExtra("INTENT_KEY_IS_PUSH", false);
        tabIndex2 = intent.getIntExtra("INTENT_KEY_TAB_INDEX2", 0);

        // The sub-tab is passed only to a child whose static instance already exists; the
        // community and me tabs get none.
        if (tabToChangeIndex == 0) {
            if (RecommendActivity.instance != null) {
                RecommendActivity.instance.selectTab(tabIndex2);
            }
        } else if (tabToChangeIndex == 1) {
            if (GiftActivity.instance != null) {
                GiftActivity.instance.selectTab(tabIndex2);
            }
        } else if (tabToChangeIndex == 2) {
            if (FlowMainCenter.mInstance != null)
                FlowMainCenter.mInstance.setTabIndex(tabIndex2);
        }

        // 日志汇报 || 打点统计
        UnipushInfo unipushInfo = (UnipushInfo) intent
                .getSerializableExtra("unipush");
        // Same push-click reporting as in onCreate, but for the new intent.
        if (isPush && unipushInfo != null) {
            PushDispatcher.reportClick(this, unipushInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        StatReporter.reportLogin("8");
        // Clears canShow so the banner dialog will not be shown after the screen is gone.
        BannerDialogManager.getInstance().markDismissed();

        PrefKeys.isVpnOpen.set(false);

        MineGameManager.getInstance(this).reset();
        GameVipManager.getInstance().reset();

        // Any exception from the SDK exit is swallowed so the rest of the cleanup still runs.
        try {
            UnipayAccountPlatform.getInstance().exitSDK();
        } catch (Exception e) {
        }
        VPNTool.getInstance(this).vpnBroadcastUnregister();

        // Resets the SDK, points and login flags so the next launch starts logged out.
        PrefKeys.sdkInitialize.set(0);
        PrefKeys.userPoint.set(0);
        PrefKeys.loginState.set(false);

        StatReporter.release();

        // Removes the listener added in onCreate so the service no longer calls back into this
        // activity.
        MessageService.instance.removeUnreadListener(messageListener);
        // Swallows the exception thrown when the receiver is not registered.
        try {
            unregisterReceiver(loginReceiver);
        } catch (Exception e) {
        }

        AlarmScheduler.cancelMsgAlarm(this);

        // super.onDestroy runs last, after all cleanup.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed; every other key goes to the default handling.
            case KeyEvent.KEYCODE_BACK:
                handleBackKey();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
