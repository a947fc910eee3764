/*
 * Pager adapter for the recommend screen. The constructor fills a list of tab types and a parallel
 * list of titles. instantiateItem creates the page for each type on first use, caches it in its
 * TabEntry and adds its view to the pager. The adapter keeps references to some of the created
 * pages so that releaseTabs can redraw them and refreshRecommend can reload the recommend page;
 * both skip pages that have not been created yet.
 */
package com.unicom.android.tabrecommend;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.tab.TabEntry;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tab.TabPagerAdapter;
import com.unicom.android.tabrecommend.chess.ChessTabPage;

public class RecommendPagerAdapter extends TabPagerAdapter {

	 /**
	  * Types 0, 2 and 3 are always present. Type 4 depends on the online-game switch read back
	  * right after it is set to false, and type 5 depends on a non-empty yiyuanbao preference.
	  */
	 private void initTabTypes() {
	        this.addTabType(new TabEntry(0));
	        this.addTabType(new TabEntry(2));
	        this.addTabType(new TabEntry(3));
			PrefKeys.onlineGameSwitch.set(false);
			if ((Boolean) PrefKeys.onlineGameSwitch.get()) {
	        	this.addTabType(new TabEntry(4));
			}
			if (!TextUtils.isEmpty((String) PrefKeys.yiyuanbao.get())) {
				this.addTabType(new TabEntry(5));
			}
	    }
	    
	    /**
	     * Titles must be added in the same order and under the same conditions as initTabTypes, so
	     * title n labels tab n. For example, the second title labels type 2, the category tab.
	     */
	    private void initTabTitles() {
	        this.addTabTitle("推荐");
	        this.addTabTitle("分类");
	        this.addTabTitle("排行");
	        PrefKeys.onlineGameSwitch.set(false);
	        if ((Boolean) PrefKeys.onlineGameSwitch.get()) {
	        	this.addTabTitle("在线");
	        }
	        if (!TextUtils.isEmpty((String) PrefKeys.yiyuanbao.get())) {
				this.addTabTitle("特惠包");
			}
	    }
	
	RecommendTab recommendTab;
    RankingTab rankingTab;
    com.unicom.android.tabrecommend.c.RecommendTab onlineTab;
    ChessTabPage chessTab;
	ViewPager viewPager;
	OneOrderTab specialOfferTab;
	/**
	 * setViewPager must be called before the recommend or online page is first created, because
	 * their constructors receive viewPager.
	 */
	public RecommendPagerAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
        this.initTabTypes();
        this.initTabTitles();
    }
	
	/**
	 * Redraws each page created so far: the ranking adapters, the recommend adapter, the
	 * special-offer buttons and the chess list.
	 */
	public void releaseTabs() {
        if (this.rankingTab != null) {
            this.rankingTab.notifyAdapters();
        }
        if (this.recommendTab != null) {
            this.recommendTab.notifyAdapter();
        }
        if (this.specialOfferTab != null) {
            this.specialOfferTab.refreshButtons();
        }
        if (this.chessTab != null) {
            this.chessTab.refreshList();
        }
    }
	
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	
	public 
	void refreshRecommend(){
		if (recommendTab != null) {
            recommendTab.forcedRefresh();
        }
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page is built once per entry, and later calls reuse entry.page. A type with no case
		// here keeps whatever page the entry already holds.
		TabEntry entry = (TabEntry) this.mTabDataList.get(position);
        TabPage tabPage = entry.page;
        switch (entry.type) {
            
            case 2: {
                if (tabPage == null) {
                    tabPage = new CategoryTab(mContext, mLayoutInflater);
                    entry.page = tabPage;
                }
                break;
            }
            case 1: {
                if (tabPage == null) {
                    tabPage = new ChessTabPage(mContext);
                    entry.page = tabPage;
                    chessTab = (ChessTabPage) tabPage;
                }
                break;
            }
            case 0: {
                if (tabPage == null) {
                    tabPage = new RecommendTab(mContext, mLayoutInflater,  viewPager);
                    entry.page = tabPage;
                    recommendTab = (RecommendTab) tabPage;
                }
                break;
            }
            case 3: {
                if (tabPage == null) {
                    tabPage = new RankingTab(mContext, mLayoutInflater);
                    entry.page = tabPage;
                    rankingTab = (RankingTab) tabPage;
                }
                break;
            }
            case 4: {
                if (tabPage == null) {
                    tabPage = new com.unicom.android.tabrecommend.c.RecommendTab(mContext, mLayoutInflater,  viewPager);
                    entry.page = tabPage;
                    onlineTab = (com.unicom.android.tabrecommend.c.RecommendTab) tabPage;
                }
                break;
            }
            case 5: {
                if (tabPage == null) {
                    tabPage = new OneOrderTab(mContext, mLayoutInflater);
                    entry.page = tabPage;
                    specialOfferTab = (OneOrderTab) tabPage;
                }
                break;
            }
            
        }
        // With a null container, the page is returned without adding its view.
        if (container != null) {
            container.addView(tabPage.getView(null));
        }
        return tabPage;
	}

}
