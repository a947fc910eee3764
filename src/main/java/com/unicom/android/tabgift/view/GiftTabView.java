/*
 * Pager adapter for two gift tabs, a game-gift list of type 0 and the user's own gifts of type 1,
 * each page created on its first instantiation and reused afterwards. The created pages are also
 * kept in fields so the refresh methods can reach them; until a page exists its refresh call does
 * nothing.
 */
package com.unicom.android.tabgift.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.unicom.android.tab.TabEntry;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tab.TabPagerAdapter;
import com.unicom.android.tabgift.GiftListTab;
import com.unicom.android.tabgift.MyGiftTab;

public class GiftTabView extends TabPagerAdapter {
	GiftListTab gameGiftTab;
	MyGiftTab myGiftTab;
	private ViewPager viewPager;
	public GiftTabView(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		// Types and titles are added in the same order, so position 0 is the game-gift tab and
		// position 1 is the user's gifts.
		addTabTypes();
		addTabTitles();
		
	}
	
	private void addTabTypes(){
		addTabType(new TabEntry(0));
		addTabType(new TabEntry(1));
	}
	
	private void addTabTitles(){
		addTabTitle("游戏礼包");
		 addTabTitle("我的礼包");
	}
	
	
	public void refreshAll(){
		if(gameGiftTab != null){
			gameGiftTab.forcedRefresh();
		}
		if(myGiftTab != null){
			myGiftTab.forcedRefresh();
		}
	}
	
	/**
	 * Must be called before position 0 is instantiated, since GiftListTab receives whatever pager
	 * is held at that moment.
	 */
	public void setViewPager(ViewPager viewPager){
		this.viewPager = viewPager;
	}
	
	public void refreshMyGifts(){
		if(myGiftTab != null){
			myGiftTab.forcedRefresh();
		}
	}
	
	public void refreshGameGifts(){
		if(gameGiftTab != null){
			// The game list is told its recommendations changed instead of being force-refreshed
			// as refreshAll does.
			gameGiftTab.notifyRecommendChanged();
		}
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
				TabEntry entry = (TabEntry) mTabDataList.get(position);
				TabPage tabView = entry.page;
				
				switch(entry.type){
				case 0:
					// A page is built only once per entry; later calls add the stored page back to
					// the container.
					if(tabView == null){
						tabView = new GiftListTab(mContext, mLayoutInflater,viewPager);
						entry.page = tabView;
						gameGiftTab = (GiftListTab) tabView;
					}
					break;
				case 1:
					if(tabView == null){
						tabView = new MyGiftTab(mContext, mLayoutInflater);
						entry.page = tabView;
						myGiftTab = (MyGiftTab) tabView;
					}
					break;
				default:
					break;
				}
				container.addView(tabView.getView(null));
				return tabView;
	}

}
