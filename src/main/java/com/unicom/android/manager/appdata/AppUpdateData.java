/*
 * Checks installed apps for updates by posting them to the server in pages of 50 and collecting
 * the returned update entries. startUpdate merges user and system apps into allApps and requests
 * the first page. UpdateResponseListener passes each answer to handleResponse, which parses it and
 * requests the next page until the last. finishProcessing, also reached on errors and empty
 * answers, stores the count, broadcasts a title change and hands the results to the listener. The
 * loading flag blocks a second run, and results are kept until reset.
 */
package com.unicom.android.manager.appdata;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadStore;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.ManagerUpdateObject;
import com.unicom.android.manager.managertool.AppInformation;
import com.unicom.android.network.BodyRequestDispatcher;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.network.UrlBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateData {

	private AppUpdateData() {
	}

	private static AppUpdateData instance;

	public static synchronized AppUpdateData getInstance() {
		if (instance == null) {
			instance = new AppUpdateData();
		}

		return instance;
	}

	private int processedIndex;
	/**
	 * Sum of the lengths of the returned arrays over all pages.
	 */
	private int updateCount;
	private DownloadStore installedDb;
	private Context context;
	private int totalPages;
	private int currentPage;
	private UpdateCountListener countListener;
	private UpdateListener listener;
	private int totalSize;
	private int totalCount;
	/**
	 * Number of pages requested so far; requestPage increments it before sending.
	 */
	private int pageIndex;
	private int pageSize;

	/**
	 * 所有应用列表
	 */
	private ArrayList allApps;
	/**
	 * 可更新应用 返回的listitem
	 */
	private ArrayList resultItems = new ArrayList();
	/**
	 * 可广播应用 过滤游戏助手后listHandle
	 */
	private ArrayList broadcastItems = new ArrayList();
	/**
	 * 本地所有应用列表
	 */
	private ArrayList userApps;
	/**
	 * 我的应用列表 过滤游戏助手后myapplist
	 */
	private ArrayList filteredApps;
	/**
	 * Set from startUpdate until finishProcessing or reset; while it is set, startUpdate returns
	 * at once.
	 */
	private boolean loading = false;

	Response.Listener responseListener = new UpdateResponseListener(this);
	Response.ErrorListener errorListener = new UpdateErrorListener(this);
	/**
	 * Kept so the response and error listeners can mark the request as no longer started.
	 */
	BodyRequestDispatcher loader;

	/**
	 * Copies items from start up to end, clipped to the list size: with 120 items, start 100 and
	 * end 150 give the 20 items 100 to 119.
	 */
	private ArrayList subList(ArrayList list, int start, int end) {
		ArrayList processList = new ArrayList();
		int size = list.size();
		for (int i = start; i < end; i++) {
			if (i < size) {
				processList.add(list.get(i));
			} else {
				break;
			}
		}
		Log.d("aa", processList+"");
		return processList;
	}

	private byte[] buildRequestBody(int page, ArrayList list) {
		JSONObject jo = new JSONObject();
		JSONArray ja = new JSONArray();
		// A JSONException is ignored, so the body holds whatever was put before it; the bytes use
		// the platform default charset.
		try {
			jo.put("type", 1);
			jo.put("pageNum", page);
			jo.put("count", list.size());
			int size = list.size();
			for (int i = 0; i < size; i++) {
				JSONObject array = new JSONObject();
				array.put("packageName", ((AppInformation)list.get(i)).getPackageName());
				array.put("versionName", ((AppInformation)list.get(i)).getVersionName());
				array.put("versionCode", ((AppInformation)list.get(i)).getVersionCode());
				ja.put(array);
			}
			jo.put("RANKINGAPP", ja);
		} catch (JSONException e) {

		}
		return jo.toString().getBytes();
	}
	
	private void requestPage(int page, ArrayList list) {
		// Incremented before sending, so after the first request pageIndex is 1 and the next slice
		// starts at pageIndex*pageSize.
		pageIndex++;
		loader = new BodyRequestDispatcher();
		loader.sendRequest(
				context,
				UrlBuilder.getHost(),
				UrlBuilder.getPort(),
				"appstore_agent/unistore/servicedata.do",
				false,
				false,
				buildRequestBody(page, list),
				new String[] { "serviceid" },
				new String[] { "batchVersionUpgrade" },
				responseListener,
				RequestUtils.buildBaseHeaders(context),
				errorListener);
	}

	final void handleResponse(JSONArray jsonArr) {
		Logger2.info(AppUpdateData.class.getSimpleName(), "getJsonBody");
		if (jsonArr == null) {
			finishProcessing();
		} else {
			if (installedDb == null) {
				installedDb = DownloadManager2.getInstance().getNotifier();
			}
			Log.d("数据库中已安装的", installedDb.getFinishedTasks().size()+"");
			ArrayList updateItems = ManagerUpdateObject
					.parseUpdateList(jsonArr, allApps, processedIndex, installedDb.getFinishedTasks());

			if (updateItems != null && updateItems.size() > 0) {
				resultItems.addAll(updateItems);
			}

			processedIndex++;
			// Adds the number of returned entries, whether or not parseUpdateList turned them into
			// items.
			updateCount += jsonArr.length();

			// For 120 apps (totalPages 3), page 1 covers 0-49 and sets pageIndex to 1, and the
			// next answer requests 50-99. pageIndex then equals totalPages-1, so the last slice
			// runs to totalCount (100-119). The answer after that finds pageIndex equal to
			// totalPages and finishes. With 50 or fewer apps one page is sent, and its answer
			// finishes.
			if (totalCount > 50) {
				if (pageIndex == totalPages) {
					Logger2.info(AppUpdateData.class.getSimpleName(), "getJsonBody posttime == batch");
					finishProcessing();
				} else {
					currentPage++;
					if (pageIndex == (totalPages - 1)) {
						requestPage(currentPage, subList(allApps, pageIndex*pageSize, totalCount));
					} else {
						requestPage(currentPage, subList(allApps, pageIndex*pageSize, (pageIndex + 1) * pageSize));
					}
				}
			} else {
				finishProcessing();
			}
		}
	}

	final void finishProcessing() {
		Logger2.info(AppUpdateData.class.getSimpleName(), "processResultData");

		Logger2.info(AppUpdateData.class.getSimpleName(), "processResultData updateCount="
				+ updateCount);
		// Uses the context saved by startUpdate, so a run must have started first.
		PrefKeys.managerUpdateCount.set(updateCount);

		context.sendBroadcast(new Intent(
				"com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE"));

		if (countListener != null) {
			countListener.onCountChanged(updateCount);
		}

		// filteredApps is appended to, not rebuilt, and only reset empties it; the
		// com.unicom.android.game package is left out.
		int filteredSize = userApps.size();
		for (int i = 0; i < filteredSize; i++) {
			if (!((AppInformation)userApps.get(i)).getPackageName().equals("com.unicom.android.game")) {
				filteredApps.add(userApps.get(i));
			}
		}

		int mListSize = resultItems.size();

		Log.d("mListSize", mListSize+"");

		// Filled only with more than one result: results [A, B, G], with G the
		// com.unicom.android.game entry, give [G, A, B], and then A is inserted at index 0. With
		// zero or one result broadcastItems stays empty.
		if (mListSize > 1) {
			for (int i = 0; i < mListSize; i++) {
				ManagerUpdateObject item = (ManagerUpdateObject) resultItems
						.get(i);
				if (item.updateModel != null) {
					if (item.updateModel.packageName.equals("com.unicom.android.game")) {
						broadcastItems.add(0, item);
					}else{
						broadcastItems.add(item);
					}
				}
			}
			broadcastItems.add(0, resultItems.get(0));
		}

		if (listener != null) {
			listener.onDataChanged(broadcastItems, filteredApps);
		}
		loading = false;
	}

	public synchronized void startUpdate(Context context, ArrayList userApps,
			ArrayList sysApps) {
		if (loading)
			return;

		loading = true;

		Logger2.info(AppUpdateManager.class.getSimpleName(), "AppUpdateData start");
		if (userApps != null) {
			Logger2.info(AppUpdateManager.class.getSimpleName(), "listUser.size=" + userApps.size());
		}
		if (sysApps != null) {
			Logger2.info(AppUpdateManager.class.getSimpleName(), "listSys.size=" + sysApps.size());
		}
		if (broadcastItems != null) {
			Logger2.info(AppUpdateManager.class.getSimpleName(), "mListforBroad.size="
					+ broadcastItems.size());
		}
		if (filteredApps != null) {
			Logger2.info(AppUpdateManager.class.getSimpleName(), "myapplistHANDforBroad.size="
					+ filteredApps.size());
		}
		// Cached results from an earlier run are replayed and the call returns; with no listener
		// set, it goes on to start a new run.
		if ((broadcastItems != null && broadcastItems.size() > 0)
				|| (filteredApps != null && filteredApps.size() > 0)) {
			loading = false;
			if (listener != null) {
				listener.onDataChanged(broadcastItems, filteredApps);
				return;
			}
		}

		// A null argument adds no apps to allApps.
		this.userApps = userApps;
		// allApps is only added to here, so reset must clear it between runs or earlier apps are
		// requested again.
		if (allApps == null) {
			allApps = new ArrayList();
		}
		if (this.userApps == null) {
			this.userApps = new ArrayList();
		}
		if (filteredApps == null) {
			filteredApps = new ArrayList();
		}
		allApps.addAll(this.userApps);
		if (sysApps != null) {
			allApps.addAll(sysApps);
		}
		totalCount = allApps.size();

		// With no apps, the listener receives two nulls and no request is sent.
		if (totalCount <= 0) {
			loading = false;
			if (listener != null) {
				listener.onDataChanged(null, null);
			}

			return;
		}

		pageSize = 50;
		this.context = context;
		updateCount = 0;
		processedIndex = 0;
		totalPages = 0;
		currentPage = 1;// 页从1起步
		// Rounds up: 120 apps give 2 plus 1 for the remainder, so 3 pages; 100 give exactly 2.
		totalPages = totalCount / pageSize;
		pageIndex = 0;

		if ((totalCount % pageSize) != 0) {
			totalPages = totalPages+1;
		}
		
		if(totalCount < 50){
			requestPage(currentPage, subList(allApps, pageIndex*pageSize,
					totalCount));
		}else{
			requestPage(currentPage, subList(allApps, pageIndex*pageSize,
					(pageIndex + 1) * pageSize));
		}
	}

	public void setCountListener(UpdateCountListener listener) {
		countListener = listener;
	}

	public void setListener(UpdateListener listener) {
		this.listener = listener;
	}

	/**
	 * Adds each entry's size to totalSize, which only reset sets back to 0.
	 */
	protected void sumSizes(JSONArray array) {
		if (array != null && array.length() > 0) {
			int length = array.length();
			for (int i = 0; i < length; i++) {
				JSONObject jsonObj = array.optJSONObject(i);
				totalSize += jsonObj.optInt("size");
			}
		}
	}


	/**
	 * 释放对象
	 */
	public void reset() {
		// Clears the lists, the counters and the loading flag; the paging fields are left, since
		// startUpdate sets them again.
		if (allApps != null) {
			allApps.clear();
		}
		if (resultItems != null) {
			resultItems.clear();
		}
		if (broadcastItems != null) {
			broadcastItems.clear();
		}
		if (userApps != null) {
			userApps.clear();
		}
		if (filteredApps != null) {
			filteredApps.clear();
		}
		loading = false;
		updateCount = 0;
		totalSize = 0;
	}
}
