/*
 * Lists download tasks in a tab. The constructor takes the download store from the
 * DownloadManager2 singleton and registers this page as its listener. It then builds the view and
 * fills an AppListPresenter with pending tasks followed by active tasks. Both store change
 * callbacks and initViewData go through loadItems, which runs once until onDestroy resets the
 * loaded flag, releases the presenter and unregisters the listener.
 */
package com.unicom.android.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.unicom.android.game.R;
import com.unicom.android.download.DownloadListChangeListener;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStore;
import com.unicom.android.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public class DownloadTabPage extends TabPage implements
		DownloadListChangeListener {

	/**
	 * Pending tasks followed by active tasks, handed to the presenter; rebuilt only while loaded
	 * is false.
	 */
	private List items;

	private DownloadStore taskList;
	private DownloadScheduler downloadService;
	private final AppListPresenter adapter;
	/**
	 * Guards loadItems so the list fill and presenter binding happen at most once between
	 * onDestroy calls.
	 */
	private boolean loaded;

	public DownloadTabPage(Context mContext, LayoutInflater mLayoutInflater) {
		super();
		this.mContext = mContext;
		this.mLayoutInflater = mLayoutInflater;
		loaded = false;
		downloadService = DownloadManager2.getInstance();
		taskList = downloadService.getNotifier();
		taskList.addListener(this);
		items = new ArrayList();
		this.adapter = new AppListPresenter(downloadService, mContext);
		getView(null);
		init();
	}

	private void loadItems() {
		if (!loaded) {
			items.clear();
			// Pending tasks are added before active ones, so they come first in the presenter's
			// order.
			items.addAll(taskList.getPendingTasks());
			items.addAll(taskList.getActiveTasks());
			this.adapter.setData(items);
			this.adapter.bindContainer(mListTabWrapper);
			loaded = true;
		}
	}

	@Override
	public void onListsChanged(List list, List otherList) {
		// Both lists passed in are ignored, and once loaded is true this call does nothing, so
		// later store changes do not reach the presenter.
		loadItems();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_manager_download;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initInternetData() {
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initTitle() {
	}

	@Override
	public void initTitleView() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void initViewData() {
		loadItems();
	}

	@Override
	public void onDestroy() {
		// Releases the presenter, drops the wrapper reference and resets loaded so a later load
		// would rebind, then stops receiving store callbacks.
		this.adapter.release();
		mListTabWrapper = null;
		loaded = false;
		taskList.removeListener(this);
	}

	@Override
	public void onRestoreInstanceState(Bundle state) {
	}

	@Override
	public Bundle onSaveInstanceState() {
		return null;
	}

	@Override
	public void setTabSelected(boolean selected) {
	}

}
