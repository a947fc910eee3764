/*
 * Base class for a pager tab page. init runs the setup hooks in a fixed order. getView inflates
 * the page layout on its first call and returns the cached root after that. mLayoutInflater must
 * be assigned before the first getView call.
 */
package com.unicom.android.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabPage {

	protected ViewGroup mListTabWrapper;
	public LayoutInflater mLayoutInflater;
	public Context mContext;

	protected abstract int getLayout();

	public View getView(ViewGroup container) {
		// Only the first call inflates, so later calls ignore the container; this lets the adapter
		// pass null just to look up the cached root.
		if (mListTabWrapper == null) {
			mListTabWrapper = (ViewGroup) mLayoutInflater.inflate(
					this.getLayout(), container, false);
		}
		return mListTabWrapper;
	}

	public abstract void setTabSelected(boolean selected);

	public abstract void initData();

	public abstract void initTitleView();

	public abstract void initTitle();

	public abstract void initView();

	public abstract void initViewData();

	public abstract void initListener();

	public abstract void initInternetData();

	public abstract void onRestoreInstanceState(Bundle metadata);

	public abstract void onDestroy();

	/**
	 * Does nothing by default; subclasses may override it.
	 */
	public void forcedRefresh() {

	}

	/**
	 * The order is local data, title view, title, views, view data, listeners, then network data,
	 * so listeners are attached after the views exist.
	 */
	public void init() {
		initData();
		initTitleView();
		initTitle();
		initView();
		initViewData();
		initListener();
		initInternetData();
	}

	public abstract Bundle onSaveInstanceState();
}
