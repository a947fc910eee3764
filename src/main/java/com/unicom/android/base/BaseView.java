/*
 * Lazily inflates one view container from getLayout and holds list context that callers push in:
 * adapters, a data list, the current position and the list length. The constructor already calls
 * getView(null), so getLayout runs before the subclass's own field initializers and must not
 * depend on them. init runs the seven setup hooks in a fixed order with no way to stop early, and
 * the constructor does not call it.
 */
package com.unicom.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.manager.ManagerListAdapter;
import com.unicom.android.tabgift.view.GiftAdapter;
import com.unicom.android.tabme.minetool.MineAdapter;

import java.util.ArrayList;

public abstract class BaseView {
	/**
	 * Cached after the first inflation. Every getView variant returns it without inflating again,
	 * so the parent and attach arguments of the first call, normally the constructor's null, are
	 * the ones that count.
	 */
	public ViewGroup mViewContainer;
	public LayoutInflater mLayoutInflater;
	public Context mContext;
	public GiftAdapter adapter;
	public int position;
	/**
	 * Set through setListLength.
	 */
	protected int listLength;// 列表的长度
	/**
	 * Set by getList together with DataList.
	 */
	protected int Nowposition;// 当前位置
	protected ArrayList DataList;
	protected ManagerListAdapter MUadapter;
	protected MineAdapter mineadapter;
	
	public boolean needInflate ;
	
	public BaseView(Context context, LayoutInflater layoutInflater){
		this.mContext = context;
		this.mLayoutInflater = layoutInflater;
		getView(null);
		
		
	}
	
	

	/** 返回布局 */
	protected abstract int getLayout();
	
	/** 初始化 */
	protected void init(){
    	//初始化数据
    	initData();
    	//初始化标题控件
    	initTitleView();
    	//初始化标题内容
    	initTitle();
    	//初始化view
    	initView();
    	//填充数据
    	initViewData();
    	// 初始化监听
    	initListener();
        //网络初始化
    	initInternetData();
	}
	
	public void Mineadapter(MineAdapter mineadapters){
		this.mineadapter=mineadapters;
	}
	/**
	 * Stores the caller's list reference, not a copy.
	 */
	public void getList(ArrayList DataLists,int position){
		this.DataList=DataLists;
		this.Nowposition=position;
	}

	public View getView() {
		// A layout id of 0 returns null and caches nothing, so later calls also return null.
		if (getLayout() == 0) {
			return null;
		}
		if(mViewContainer == null){
			mViewContainer = (ViewGroup) mLayoutInflater.inflate(getLayout(),null);
		}
		return mViewContainer;
	
	}
	public View getView(ViewGroup listView) {
        if (getLayout() == 0) {
            return null;
        }
        if(mViewContainer == null){
            // Passing listView as the parent gives the view layout params without adding it to
            // listView.
            mViewContainer = (ViewGroup) mLayoutInflater.inflate(getLayout(),listView,false);           
        }
        return mViewContainer;
    
    }
	public View getView(ViewGroup listView,boolean needInflate) {
        if (getLayout() == 0) {
            return null;
        }
        if(mViewContainer == null){
            // When needInflate is true and listView is non-null, inflate attaches the layout and
            // returns listView itself, so listView becomes the cached container.
            mViewContainer = (ViewGroup) mLayoutInflater.inflate(getLayout(),listView,needInflate);           
        }
        return mViewContainer;
    
    }

	
    protected abstract void initTitleView();
	
	/** 初始化标题内容 */
	protected abstract void initTitle();
	
	/** 初始化数据 */
	protected abstract void initData();
	
	/** 初始化view */
	protected abstract void initView();
	
	/** 初始化监听 */
	protected abstract void initListener();
	
	/** 初始化网络请求 */
	protected abstract void initInternetData();
	
	/** 填充数据 */
	protected abstract void initViewData();
	
	/**
     * 刷新UI，由子类实现
     */
    public void refreshUI() {
        
    }
    /**
    * 强制刷新UI，由子类实现 */
    public void forcedRefresh(){
    	
    }
	public void baseAdapters(GiftAdapter adapter){
		this.adapter=adapter;
	}
	
	public void managerUpdateAdapter(ManagerListAdapter adapter){
		this.MUadapter=adapter;
	}
	
	/**
	 * The base version only records the position.
	 */
	public void processItem(Object Obj,int position){
		this.position = position;
	}
	
	public void setListLength(int value){
		this.listLength = value;
	}
}
