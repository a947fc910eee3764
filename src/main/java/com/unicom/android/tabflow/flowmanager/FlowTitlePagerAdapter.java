/*
 * Pager adapter for two tabs, a game package tab (type 0) and an activity tab (type 1). Each tab's
 * page is built on the first instantiateItem call and cached in its TabEntry. References to the
 * built tabs are kept so the outer screen can forward VPN, web view, refresh and lifecycle calls
 * through them. Each forwarding method does nothing until its tab exists.
 */
package com.unicom.android.tabflow.flowmanager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.unicom.android.tab.TabEntry;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tab.TabPagerAdapter;
import com.unicom.android.tabflow.FlowGameTab;
import com.unicom.android.tabflow.FlowHuodongTab;

public class FlowTitlePagerAdapter extends TabPagerAdapter {
	private ViewPager mViewPager;
	FlowGameTab gametab;
	FlowHuodongTab huodongtab;
	
	public FlowTitlePagerAdapter(Context context, LayoutInflater inflater) {
		super(context, inflater);
		// Tab types and titles are appended in the same order: type 0 with 游戏包, then type 1 with
		// 活动.
		generateTabList();
		generateTitleList();
	}
	
	private void generateTabList() {
		this.addTabType(new TabEntry(0));
		this.addTabType(new TabEntry(1));
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TabEntry entry = (TabEntry) mTabDataList.get(position);
		TabPage tabPage = entry.page;
		switch (entry.type) {
		// 游戏包
		case 0: {
			if (tabPage == null) {
				// mViewPager is handed to the tab when it is built, so setViewPager must run
				// before this page is first instantiated, or the tab receives null.
				tabPage = new FlowGameTab(mContext, mLayoutInflater, mViewPager);
				entry.page = tabPage;
				gametab = (FlowGameTab) tabPage;
			}
			break;
		}
		// 活动
		case 1: {
			if (tabPage == null) {
				tabPage = new FlowHuodongTab(mContext, mLayoutInflater, mViewPager);
				entry.page = tabPage;
				huodongtab = (FlowHuodongTab) tabPage;
			}
			break;
		}
		}
		// The cached page's view is added to the container on every call, and the page itself is
		// returned as the pager key.
		container.addView(tabPage.getView(null));
		return tabPage;
	}
	
	private void generateTitleList() {
		this.addTabTitle("游戏包");
		this.addTabTitle("活动");
	}
	
	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
	}
	
	public void vpnViewControl(){
		if(gametab != null){
			gametab.vpnSwitchControl();
		}
	}
	
	public void vpnOrderViewControlGone(){
		if(gametab != null){
			gametab.WebViewControlGone();
		}
	}
	
	public void vpnOrderViewControlVisible(){
		if(gametab != null){
			gametab.webViewControlVisible();
		}
	}
	
	public void gameTypeVpnViewControl(){
		if(gametab != null){
			gametab.showVPNViewJust();
		}
	}
	
	public void DoHuodongRefreshUI(){
		if(huodongtab !=null){
			huodongtab.justDoRefreshUI();
		}
	}
	
	public void getUserFlowInfor(){
		if(huodongtab != null){
			huodongtab.getUserFlowInfor();
		}
	}
	
	public void executeResume(){
		if(huodongtab != null){
			huodongtab.executeResume();
		}
	}
	
	/**
	 * Only the game tab is forwarded onDestroy here.
	 */
	public void destroy(){
		if(gametab!=null){
			gametab.onDestroy();
		}
	}
	
	public void loardUrlBind(){
		if(gametab!=null){
			gametab.loardUrlBind();
		}
	}
	
	
	
}
