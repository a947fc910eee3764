/*
 * The recommend tab: an XListView backed by RecommendAdapter, with rows taken from the shared
 * RecommendDataManager. initData reads a JSON template from preferences. initInternetData rebuilds
 * the manager's items as a carousel row, one row per template module and a final "hot now" row,
 * then gives them to the adapter and the list view. initListener attaches pull, click and scroll
 * listeners, and the scroll listener reads and writes the scroll-tracking fields kept here.
 */
package com.unicom.android.tabrecommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tabrecommend.recommend.RecommendAdapter;
import com.unicom.android.tabrecommend.recommend.RecommendItem2;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class RecommendTab extends TabPage {
    RecommendAdapter adapter;
    RequestStarter presenter;
    JSONArray templateArray;
    XListView listView;
    
    /**
     * -1 means no scroll state reported yet, which RecommendScrollListener treats as not
     * scrolling.
     */
    int scrollState = -1;
    int lastFirstVisible = 0;
    int lastVisibleCount = 0;
    /**
     * Positions RecommendScrollListener checks against; nothing in this class adds to it.
     */
    ArrayList visibleIndexes = new ArrayList();
    ViewPager viewPager;

    public RecommendTab(Context mContext,LayoutInflater mLayoutInflater,ViewPager viewPager) {
        this.mContext=mContext;
        this.mLayoutInflater=mLayoutInflater;
        this.viewPager=viewPager;
        getView(null);
        init();
    }
    
    
    /**
     * Hands the list view to the adapter's recommend list holder if one exists; otherwise load
     * more does nothing.
     */
    final void loadMore(){
        if(adapter.recommendListHolder!=null)adapter.recommendListHolder.setListView(listView);
    }
    
    public void notifyAdapter(){
        if(adapter!=null)adapter.notifyDataSetChanged();
    }
    
    @Override
    public void forcedRefresh() {
        super.forcedRefresh();
        // The null check covers a refresh before initData has created the adapter.
        if(adapter!=null)adapter.refresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_tabrecomend;
    }

    @Override
    public void initData() {
        adapter = new RecommendAdapter((Activity) mContext);
        presenter = new RequestStarter();
        
        String template=(String) PrefKeys.template.get();
        Logger2.info("template=" + template);
        // A null or empty template leaves templateArray null, and a parse error is printed and
        // also leaves it null, so only the two built-in rows appear.
        if(!TextUtils.isEmpty(template)){
            try {
                templateArray=new JSONArray(template);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initInternetData() {
        //先清空栏目数据
        RecommendDataManager.getInstance().getItems().clear();
        
        //轮播栏目
        RecommendItem2 event=new RecommendItem2();
        // The carousel row is built by hand with view type 10, not through fromInfo, and is added
        // first so it always heads the list.
        event.viewType = 10;
        event.title="轮播列表";
        ModuleItem moduleEvent=new ModuleItem();
        moduleEvent.name="轮播列表";
        moduleEvent.type="USER_EVENTS";
        moduleEvent.loadUrl="/commonChoice.do";
        event.info = moduleEvent;
        RecommendDataManager.getInstance().addItem(event);
        
        if(templateArray!=null){
            ArrayList<ModuleItem> tplist= ModuleItem.parseList(templateArray);
            for(int i=0,size=tplist.size();i<size;i++){
                RecommendItem2 rit=RecommendItem2.fromInfo(tplist.get(i));
                // fromInfo can return null for a module, which is then skipped while the other
                // rows keep their order.
                if(rit!=null)RecommendDataManager.getInstance().addItem(rit);
            }
        }
        
        
        //时下热门
        ModuleItem recommend=new ModuleItem();
        recommend.name="时下热门(会员免流量)";
        recommend.type="RECOMMEND";
        recommend.loadUrl="/commonChoice.do";
        RecommendItem2 lastitem=RecommendItem2.fromInfo(recommend);
        if(lastitem!=null)RecommendDataManager.getInstance().addItem(lastitem);
        
        // Needs listView from initView; the adapter gets the shared item list before it is
        // attached.
        adapter.setDataList(RecommendDataManager.getInstance().getItems());
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        listView.setXListViewListener(new RecommendPullListener(this));
        adapter.setmMyOnClickListener(new RecommendItemClickListener(this));
        listView.setOnScrollListener(new RecommendScrollListener(this));
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initTitleView() {
    }

    @Override
    public void initView() {
        // The list view is registered with the shared data manager, which other code can then
        // reach.
        listView = (XListView)getView(null).findViewById(R.id.listview);
        RecommendDataManager.getInstance().setListView(listView);
        // Pull-load is on and pull-refresh is off, so pulling never reaches
        // RecommendPullListener.onRefresh.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
    }

    @Override
    public void initViewData() {
        adapter.setListView(listView);
        adapter.setViewPager(viewPager);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public Bundle onSaveInstanceState() {
        return null;
    }

    @Override
    public void setTabSelected(boolean isSelected) {
    }
}
