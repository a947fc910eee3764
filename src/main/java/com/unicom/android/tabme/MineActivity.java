/*
 * Builds the "mine" tab as a list of FlowGiftItem entries whose itemType tells MineAdapter what to
 * draw. initData creates the list view, the two backing lists and the adapter, and wires the
 * scroll and load listeners. It also sets up the shared MessageManager and shows a guide dialog
 * when the first-entry flag is set. initViewData then fills both sections. initView registers a
 * receiver for the login, logout, refresh, manager and flow broadcasts, and onDestroy unregisters
 * it. The title badge shows pending downloads plus stored manager updates.
 */
package com.unicom.android.tabme;

import android.content.IntentFilter;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;

import com.unicom.android.actions.ExitManager;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.game.R;
import com.unicom.android.message.MessageManager;
import com.unicom.android.message.MessageService;
import com.unicom.android.tabme.minetool.FlowGiftItem;
import com.unicom.android.tabme.minetool.ListViewForMine;
import com.unicom.android.tabme.minetool.MineAdapter;
import com.unicom.android.widget.CommenTitle;
import com.solnevex.android.tool.GuideDialog;

import java.util.ArrayList;

/**
 * 我的
 * 
 */
public class MineActivity extends BaseActivity {
	CommenTitle titleBar;
	ListViewForMine listView;

	/**
	 * menuItems holds the fixed menu section and listItems the scrolling section. Both are handed
	 * to the same adapter, so any change to either must be followed by notifyDataSetChanged.
	 */
	private ArrayList menuItems;
	private ArrayList listItems;
	MineAdapter listAdapter;

	private MineBroadcastReceiver actionReceiver;
	
	private GuideDialog vpnDialog;//VPN提示框
	private MessageManager messageManager;//消息管理类
	
	//listview滚动监听
	OnScrollListener scrollListener = new ListScrollListener(MineActivity.this);
	
	//向列表追加10项并刷新
	final void addPlaceholderItems(){
		// Each call appends ten type-23 entries, for example growing the 13 entries set in
		// initViewData to 23. The adapter is notified once, after the loop, not once per item.
		for(int i=0; i<10; i++){
			FlowGiftItem flowGiftItem = new FlowGiftItem();
			flowGiftItem.itemType = 23;
			listItems.add(flowGiftItem);
		}
		
		listAdapter.notifyDataSetChanged();
	}


	@Override
	protected int getLayout() {
		return R.layout.activity_mine_main;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		
        
		//找到listview
		listView = (ListViewForMine) findViewById(R.id.lv_listview_one);
		
		//准备数据容器
		menuItems = new ArrayList();
		listItems = new ArrayList();
		
		//构造适配器
		listAdapter = new MineAdapter(this, menuItems, listItems, listView);
		
		//设置listview适配器
		listView.setAdapter(listAdapter);
		listView.setOnScrollListener(scrollListener);
		listView.setXListViewListener(new MineToolListener(this));
		// Pull-to-load at the bottom is enabled and pull-to-refresh at the top is disabled;
		// loading more rows is handled by MineToolListener.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);

		
		//单例消息管理类
        if(MessageService.instance == null){
        	// MessageService.instance is a static shared slot. The first screen that reaches this
        	// point creates the manager, and later ones reuse the same object.
        	MessageService.instance = new MessageManager(this);
        }
        messageManager = MessageService.instance;
        
        //判断VPN首次进入对话框
        boolean isGuide = (Boolean)PrefKeys.isFirstInForMessage.get();
        // This code only reads isFirstInForMessage and never resets it, so the guide dialog
        // appears every time the flag is still true.
        if(isGuide){
        	vpnDialog = new GuideDialog(this, 3, new MessageRefreshListener(this));
        	vpnDialog.show();
        }
	}

	@Override
	protected void initInternetData() {

	}

	@Override
	protected void initListener() {
		
	}

	@Override
	protected void initTitle() {
		
		// titleBar is assigned in initTitleView, so that hook has to run before this one.
		titleBar.setManagerBtn(new MineManagerClickListener(this));
		titleBar.setSearchBtn(new MineSearchClickListener(this));
		
		// The badge number is the sum of pending download notifications and the stored manager
		// update count; for example, 2 pending and 3 updates show 5.
		int totalPendingCount = DownloadManager2.getInstance().getNotifier().countAll();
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
		// The receiver is given this activity and is registered for all six actions below.
		// onDestroy must unregister it.
		actionReceiver = new MineBroadcastReceiver(MineActivity.this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");// 登录回调
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");// 登出操作接口
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI");// 刷新界面
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE");// 管理界面数据更新接口
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR");// 更新我界面流量信息
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE");// 管理标题更新
		registerReceiver(actionReceiver, filter);

	}

	/**
	 * 初始化列表数据
	 * 
	 * @see com.unicom.android.base.BaseActivity#initViewData()
	 */
	@Override
	protected void initViewData() {
		
		//添加分区1
		FlowGiftItem item = null;
		// Menu section, in this order: type 0, then types 11 through 15, six entries in all.
		item = new FlowGiftItem();
		item.itemType = 0;
		menuItems.add(item);
				
		item = new FlowGiftItem();
		item.itemType = 11;
		menuItems.add(item);

		
		item = new FlowGiftItem();
		item.itemType = 12;
		menuItems.add(item);

		item = new FlowGiftItem();
		item.itemType = 13;
		menuItems.add(item);

					
		
		item = new FlowGiftItem();
		item.itemType = 14;
		menuItems.add(item);

		item = new FlowGiftItem();
		item.itemType = 15;
		menuItems.add(item);
		
		// List section: types 0, 11 and 22, followed by ten type-23 entries, 13 in all. A single
		// notifyDataSetChanged covers both sections.
		item = new FlowGiftItem();
		item.itemType = 0;
		listItems.add(item);
		
		item = new FlowGiftItem();
		item.itemType = 11;
		listItems.add(item);
		
		item = new FlowGiftItem();
		item.itemType = 22;
		listItems.add(item);

		for(int i=0; i<10; i++){
			item = new FlowGiftItem();
			item.itemType = 23;
			listItems.add(item);
		}
		
		listAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected boolean onBackKeyDown() {
		// Back is handed to ExitManager instead of just finishing this screen.
		ExitManager.getInstance().exitOnBackPressed(this);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Unregistering here pairs with the registration in initView. The adapter's header refresh
		// runs before super.onDestroy.
		unregisterReceiver(actionReceiver);
		listAdapter.refreshHeaderContent();
		super.onDestroy();
	}

}
