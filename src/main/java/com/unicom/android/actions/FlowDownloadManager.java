/*
 * Reports game download events and claims traffic rewards for downloads recorded in the local
 * DownloadRecord table. addTask handles a single product: it reports a user event, and when the
 * record has a positive flow task and AppSettings allows it, it posts a one-off claim that
 * FlowResultListener handles. loadFlowTasks instead gathers every stored record that has a flow
 * task and walks them through downloadNextFlow one request at a time. Each success in
 * FlowDownloadResponseListener deletes its record and requests the next one through the same
 * iterator, while an error stops the walk.
 */
package com.unicom.android.actions;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.Response;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.DownloadRecord;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowDownloadManager {
	private static FlowDownloadManager instance;
	/**
	 * Replaced on each loadFlowTasks run that finds records; the chain iterates over it.
	 */
	ArrayList pendingTasks = new ArrayList();
	
	/**
	 * Client shared by the chained requests and their listeners, created lazily in
	 * downloadNextFlow; one-off claims and reports use their own clients.
	 */
	RequestStarter httpClient;

	public static synchronized FlowDownloadManager getInstance() {
		if (instance == null) {
			instance = new FlowDownloadManager();
		}
		return instance;
	}
	/**
	 * app进程是否存活了
	 */
	public static boolean isAppRunning(Context context) {
		// Compares each running process name with this package name and returns true at the first
		// match.
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List appList = am.getRunningAppProcesses();
		boolean isRunning = false;
		for (Object appObj : appList) {
			ActivityManager.RunningAppProcessInfo appProc = (ActivityManager.RunningAppProcessInfo) appObj;
			String procName = appProc.processName;
			String packageName = context.getPackageName();
			if (procName.equals(packageName)) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
	public void addTask(long productId, int taskType) {
		Logger2.info("addTask");
		DownloadRecord temp = null;
		try {
			// An empty result makes get(0) throw; the catch leaves temp null, and the method
			// returns without reporting.
			temp = (DownloadRecord) DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext()).getDownloadRecordDao().findByProductId(String.valueOf(productId)).get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((temp == null)) {
			Logger2.info("temp==null");
			return;
		}
		GameInfo info = new GameInfo();
		info.productId = "" + productId;
		info.flowDownload = temp.flowDownLoad;
		info.gameName = temp.name;
		// The event is reported in both branches; only a positive flowDownload value, sent as
		// task_id, adds the claim request.
		if (info.flowDownload > 0) {

			reportUserEvent(info);
			if (AppSettings.getFlag()) {
				requestFlow(info);
			}
		} else {
			reportUserEvent(info);
		}
	}
	/**
	 * 获取流量
	 */

	public void requestFlow(GameInfo temp) {
		Logger2.info("getFlow");
		final GameInfo info = temp;
		// FlowResultListener deletes the local record and broadcasts after any reply, while
		// FlowErrorListener ignores failures.
		FlowResultListener l = new FlowResultListener(this, temp);
		final Response.ErrorListener el =new FlowErrorListener(this);

		JSONObject dataobj = new JSONObject();
		try {
			dataobj.put("product_id", info.productId);
			dataobj.put("type", "flowDownload");
			dataobj.put("task_id", info.flowDownload);
		} catch (JSONException e) {
		}
		RequestStarter httpClient = new RequestStarter();
		Map<String, String> headers = RequestUtils.buildHeaders(ApplicationTool
				.getInstance(), null);
		String requst = "wogame/flow/task/exec.do";
		// The payload travels as a single parameter named jsondata that holds the JSON text.
		String[] pflow = { "jsondata" };
		String[] vflow = { dataobj.toString() };
		httpClient.startRequestWithParams(ApplicationTool.getInstance(), requst,
				false, false, pflow, vflow, headers,
				l, el);

	}
	public void downloadNextFlow(Iterator it) {
		Logger2.info("getFlowDownload");
		if(httpClient == null){
			httpClient = new RequestStarter();
		}
		// Does nothing once the iterator is used up, which is how the chain ends.
		if (it.hasNext()) {
			final GameInfo info = (GameInfo) it.next();
			// The response listener keeps the iterator so it can call back here for the next item
			// once this one succeeds.
			Response.Listener l = new FlowDownloadResponseListener(this, info,
					it);
			Response.ErrorListener el = new FlowDownloadErrorListener(this);

			JSONObject dataobj = new JSONObject();
			try {
				dataobj.put("product_id", info.productId);
				dataobj.put("type", "flowDownload");
				dataobj.put("task_id", info.flowDownload);
			} catch (JSONException e) {
			}
			httpClient.startRequestWithParams(ApplicationTool
							.getInstance(), "wogame/flow/task/exec.do", false,
					false, new String[] { "jsondata" },
					new String[] { dataobj.toString() }, RequestUtils
							.buildHeaders(ApplicationTool.getInstance(), null), l,
					el);
		}
	}
	
	public void loadFlowTasks() {
		List records = null;
		try {
			records = DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext()).getDownloadRecordDao().findAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed query or an empty table leaves pendingTasks unchanged and starts nothing.
		if (records == null || records.size() <= 0) {
			return;
		}
		pendingTasks = new ArrayList();
		int length = records.size();
		for (int i = 0; i < length; i++) {
			DownloadRecord record = (DownloadRecord) records.get(i);
			Logger2.info(record.toString());
			final GameInfo info = new GameInfo();
			info.productId = record.productId;
			info.gameName = record.name;
			info.flowDownload = record.flowDownLoad;

			// Records without a positive flow task are skipped here and stay in the table.
			if (record.flowDownLoad > 0) {
				pendingTasks.add(info);
			}
		}
		Iterator it = pendingTasks.iterator();
		// Starts only the first request; each later one is issued from the response listener.
		downloadNextFlow(it);
	}
	public void reportUserEvent(GameInfo temp) {
		// Both listeners ignore the outcome, so the report is sent and forgotten.
		Response.Listener l = new ReportResponseListener(this);
		Response.ErrorListener el = new ReportErrorListener(this);

		JSONObject dataobj = new JSONObject();
		try {
			dataobj.put("product_id", temp.productId);
			// type 1, with the current epoch milliseconds as action_time.
			dataobj.put("type", 1);
			dataobj.put("action_time", System.currentTimeMillis());
		} catch (JSONException e) {
		}
		RequestStarter httpClient = new RequestStarter();
		httpClient.startRequestWithParams(ApplicationTool
						.getInstance(), "wogame/addUserEvent.do", false, false,
				new String[] { "jsondata" },
				new String[] { dataobj.toString() }, RequestUtils
						.buildHeaders(ApplicationTool.getInstance(), null), l,
				el);

	}
}
