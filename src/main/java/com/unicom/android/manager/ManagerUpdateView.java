/*
 * Shows installed apps that have updates in a pinned-section list and starts the update downloads.
 * initData wires up the views and calls loadUpdates. AppUpdateManager then reports through
 * UpdateListListener, which fills items and pendingItems. Tapping update-all runs each pending
 * update through dispatchStatus: UPDATE rows first fetch a download URL, whose response listener
 * calls startDownload, and PAUSED rows resume their stored record. The listener classes in this
 * package read and write the package-private fields directly.
 */
package com.unicom.android.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DefaultDownloadListener;
import com.unicom.android.download.DownloadAction;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadTask2;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.model.GameInfo;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.manager.appdata.AppUpdateManager;
import com.unicom.android.manager.appdata.UpdateListener;
import com.unicom.android.manager.managertool.PinnedSectionListView;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.packagemanager.PackageUtils;
import com.unicom.android.tab.TabPage;

import java.util.ArrayList;

public class ManagerUpdateView extends TabPage implements View.OnClickListener {
	/**
	 * Rows handed to the adapter, rebuilt by UpdateListListener in this order: the summary header,
	 * then updates, then installed apps.
	 */
	ArrayList items;
	/**
	 * Update rows without the summary header. Update-all reads its work from this list.
	 */
	ArrayList pendingItems;
	private ArrayList downloadItems;
	ManagerListAdapter adapter;
	DownloadScheduler taskManager;
    PageStateContainer stateContainer;
    private TextView updateAllView;
    TextView totalSizeView;
    RelativeLayout bottomBar;
    /**
     * Holds the last first-visible item index, not a pixel offset.
     */
    int lastScrollY;
    /**
     * True only while the user drags the list.
     */
    boolean scrolling = false;
    /**
     * False when there are no updates, so scrolling never fades the hidden bar back in.
     */
    boolean bottomBarVisible = true;
    PinnedSectionListView listView;

    UpdateListener updateListener = new UpdateListListener(this);
    
    public ManagerUpdateView(Context c, LayoutInflater inflater) {
    	this.mContext = c;
    	mLayoutInflater = inflater;
    	getView(null);
    	init();
    }

    /**
     * Sums updateModel.size over entries whose type is 1; entries of any other type add nothing.
     * Example: two type-1 rows of 300 and 700 plus a header of another type give 1000.
     */
    long computeTotalSize(ArrayList list) {
        long size = 0;
        int dataSize = list.size();
        for (int i = 0; i < dataSize; i++) {
        	ManagerUpdateObject mo = (ManagerUpdateObject) list.get(i);
        	if (mo.type == 1) {
        		size += mo.updateModel.size;
        	}
        }
        return size;
    }
    
    /**
     * Queues an UPDATE task for the URL the server returned, with an empty download source.
     * DefaultDownloadListener reports progress to the list adapter.
     */
    final void startDownload(GameInfo item, String url) {
    	DownloadItem task = new DownloadTask2(DownloadAction.UPDATE, item.buildRequest(url), "", StatConstants.UPDATE_PATH_SOURCE, item.listPosition);
    	task.setListener(new DefaultDownloadListener(DownloadAction.UPDATE, item, adapter));
    	taskManager.enqueue(task);
	}
	
	private void requestDownloadUrl(GameInfo data) {
		// The check keeps a single pending mark per product while a URL request is in flight. Both
		// response listeners clear the mark on failure.
		if (!taskManager.isPending(data.parseProductId())) {
	        taskManager.addPending(data.parseProductId());
		}
		// The row shows CONNECTING until the request answers. Failures restore UPDATE.
		data.downloadState = DownloadStatus.CONNECTING.ordinal();
		adapter.onStatusChanged(data.downloadState);
		Response.Listener responseListener = new DownloadUrlResponseListener(this, data);
		Response.ErrorListener errorListener = new DownloadUrlErrorListener(this, data);
		
		// Keys and values are matched by position, so both arrays must keep the same order and
		// length.
		String[] keys2 = new String[]{"serviceid", "userType", "productIndex", "orderType", "update", "channel"};
		String[] params2 = new String[]{"download", String.valueOf(1), data.productId, String.valueOf(4), String.valueOf(1), (String) PrefKeys.channelId.getValue()};
		new RequestStarter().startRequestWithParams(ApplicationTool.getInstance(), "wogame/getDownLoadUrl.do",false,false, keys2, params2, RequestUtils.buildCommonHeaders(ApplicationTool.getInstance()), responseListener, errorListener);
	}
    
    /**
     * Results arrive asynchronously in UpdateListListener.onDataChanged, which replaces the
     * loading state with the content or the empty view.
     */
    private void loadUpdates() {
    	stateContainer.showLoading();
        AppUpdateManager.getInstance().addListener(updateListener);
        AppUpdateManager.getInstance().loadAll(mContext);
        Log.v(ManagerUpdateView.class.getSimpleName(), "getUpdateCountFromManager 2");
    }
    
    private void resumeTask(GameInfo data) {
		// Relies on the notifier holding a record for this product. The CONTINUE task is rebuilt
		// entirely from that record's fields.
		DownloadRecord task = taskManager.getNotifier().getTaskRecord(data.parseProductId());
		DownloadItem item = new DownloadTask2(DownloadAction.CONTINUE, DownloadFiles.create(task.productId, task.appName, task.packageName, task.versionCode, task.newVersionName, task.versionName, task.downloadUrl, task.iconUrl, task.progress.totalBytes), task.downloadSource, task.pathSource, task.downloadIndex);
		item.setListener(new DefaultDownloadListener(DownloadAction.CONTINUE, data, adapter));
		taskManager.enqueue(item);
		adapter.onStatusChanged(data.downloadState);
	}

	private void downloadAll() {
        if (pendingItems != null && pendingItems.size() > 0) {
            for (int i = 0; i < pendingItems.size(); i++) {
                // Only the id, package, name and icon are copied. PackageUtils.refreshTaskStatus
                // is applied before dispatchStatus reads downloadState.
                AppUpdateModel m = ((ManagerUpdateObject) pendingItems.get(i)).updateModel;
                GameInfo data = new GameInfo();
                data.productId = m.productId + "";
                data.packageName = m.packageName;
                data.gameName = m.name;
                data.iconUrl = m.iconUrl;
                PackageUtils.refreshTaskStatus(data);
            	// downloadItems grows on every tap; it is only ever appended to.
            	downloadItems.add(data);
                dispatchStatus(data);
            }
        }
    }
    
    /**
     * Treats the value as kilobytes. Positive values of 1024 or more are divided by 1024 with
     * integer division and shown as MB, and smaller positive values are shown as KB. Zero or
     * negative values are shown as B. Examples: 2500 gives 2MB, 800 gives 800KB, and 0 gives 0B.
     */
    public String formatSize(long binSize) {
    	String fristSize;
    	int fristNotchSize;
        String sizeInfo = "";
        fristNotchSize = (int) binSize;
        if(fristNotchSize > 0){
            if((fristNotchSize / 1024) > 0){
                fristNotchSize = fristNotchSize / 1024;
                fristSize = String.valueOf(fristNotchSize);
                sizeInfo = fristSize + "MB";
            }else{
            	sizeInfo = String.valueOf(fristNotchSize) + "KB";
            }
        }
        else{
            sizeInfo = String.valueOf(binSize) + "B";
        }
        return sizeInfo;
    }
    
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
	public void dispatchStatus(GameInfo data) {
		// Only UPDATE and PAUSED rows start work; rows in any other state are left alone.
		if (data.downloadState == DownloadStatus.UPDATE.ordinal()) {
			requestDownloadUrl(data);
		} else if (data.downloadState == DownloadStatus.PAUSED.ordinal()) {
			resumeTask(data);
		}
	}
    
    public void unregisterListener() {
        AppUpdateManager.getInstance().removeListener(updateListener);
    }
    
    @Override
    public void forcedRefresh(){
    	/**
    	 * 启动强制刷新
    	 */
    	Log.d("本地更新", "启动强制刷新");
    	// Clearing the rows and releasing the manager before reloading makes onDataChanged rebuild
    	// from fresh data.
    	items.clear();
    	AppUpdateManager.getInstance().release();
        loadUpdates();
    }
	
	@Override
	protected int getLayout() {
		return R.layout.activity_manager_update;
	}

	@Override
	public void initData() {
        items = new ArrayList();
        downloadItems = new ArrayList();
        pendingItems = new ArrayList();
        taskManager = DownloadManager2.getInstance();
        // The cast requires the page to be built with an Activity context.
        adapter = new ManagerListAdapter((Activity)mContext);
        
        updateAllView = (TextView) getView(null).findViewById(R.id.tv_update_all);
        totalSizeView = (TextView) getView(null).findViewById(R.id.tv_update_totalsize);
        totalSizeView.setOnClickListener(this);
        bottomBar = (RelativeLayout) getView(null).findViewById(R.id.rl_update_bottom);
        stateContainer = (PageStateContainer) getView(null).findViewById(R.id.page_state_container);
        updateAllView.setOnClickListener(this);
        
        listView = (PinnedSectionListView) getView(null).findViewById(R.id.listview);
        listView.setOnScrollListener(new UpdateScrollListener(this));
        
        // Runs last so that every view the update callback touches has already been looked up.
        loadUpdates();
	}

	@Override
	public void onClick(View view) {
		// totalSizeView also routes its clicks here, but only the update-all view starts
		// downloads.
		if (view == updateAllView) {
            downloadAll();
        } 
	}

	@Override
	public void initView() {

	}


	@Override
	public void initTitleView() {

	}

	@Override
	public void initViewData() {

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
	public void setTabSelected(boolean selected) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public Bundle onSaveInstanceState() {
		return null;
	}

	@Override
	public void onRestoreInstanceState(Bundle b) {

	}

}
