/*
 * Builds a JSON record about an update check and hands it to LogAgent under the "update" event.
 * The record holds the request time, network type, device and app identifiers, shell and core
 * versions, MD5 values, download URLs and local file paths. The constructor runs init, which
 * builds and starts a Volley RequestQueue before LogAgent receives it. getInstance keeps one
 * lazily created instance in a static field, while the public constructor still allows further
 * instances.
 */
package com.valronor.openvpnshell.tool;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.unicom.android.game.log.LogAgent;
import com.valronor.openvpnshell.download.mode.UpdateInfoBean;
import com.valronor.openvpnshell.download.tools.PhoneInfoTools;
import com.valronor.openvpnshell.download.update.download.DownloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LogAgentEvent {
	
	/** * Log URL */
	private static final String LOG_URL = "http://log.example:8061/logserver/flowvpn";

	/**
	 * Event name under which uploadUpdate records are sent.
	 */
	private static final String EVENT_GET_UPDATE = "update";
	
	private static final String TIME = "resTime";
	
	private static final String RESCODE = "rescode";
	private static final String NETTYPE = "networkType";
	private static final String PHONE = "phoneNumber";
	
	private static final String CORE_VERSION = "coreVersion";
	
	private static final String SHELL_VERSION = "shellVersion";
	
	private static final String CPU_VERSION = "cpuVersion";
	
	private static final String DOWNLOAD_CORE_ADDRESS = "downloadCoreAddress";
	
	private static final String DOWNLOAD_SO_ADDRESS = "downloadSoAddress";
	
	private static final String DOWNLOAD_CORE_RESULT = "downloadCoreResult";
	
	private static final String DOWNLOAD_SO_RESULT = "downloadSoResult";
	
	private static final String CORE_MD5 = "coreMd5";
	
	private static final String SO_MD5 = "soMd5";
	
	private static final String CPID = "cpid";
	
	private static final String APPID = "appid";
	
	private static final String IMSI = "imsi";
	
	private static final String IMEI = "imei";
	
	private static final String VALRONOR_VERSION = "parentVersion";
	
	private static final String VERSION = "version";

	LogAgent mLogAgent = null;
	
	/**
	 * Created on the first getInstance call with the context passed then; contexts passed on later
	 * calls are ignored.
	 */
	private static LogAgentEvent mLogAgentEvent = null;
	
	private Context mContext = null;
	
	public static LogAgentEvent getInstance(Context context) {
		if (mLogAgentEvent == null) {
			mLogAgentEvent = new LogAgentEvent(context);
		}
		return mLogAgentEvent;
	}
	
	public LogAgentEvent(Context context) {
		this.mContext = context;
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		// Cache lives in the "vpnlog" cache directory with a size cap of 1024 bytes.
		DiskBasedCache diskBasedCache = new DiskBasedCache(SDUtil.getCacheDir(mContext, "vpnlog"), 1024);
		// A pool size of 1 dispatches network requests one at a time. start() launches the
		// dispatcher threads, so queued requests are only processed after it runs.
		RequestQueue requestQueue = new RequestQueue(diskBasedCache, new BasicNetwork(new HurlStack()), 1);
		requestQueue.start();
		mLogAgent = new LogAgent(mContext, LOG_URL, requestQueue);
	}
	
	@SuppressWarnings("deprecation")
    private void uploadOnce(final String eventCode, final JSONObject jsonObject) {
		
		// A new thread per call keeps the caller from blocking on LogAgent.onEvent. Both
		// parameters are final so the anonymous Runnable can capture them.
		new Thread(new Runnable() {
			
			@Override
			public void run() {

				mLogAgent.onEvent(eventCode, jsonObject);
			}
		}).start();
	}
	
	/**
	 * 更新日志
	 * @param updateInfo
	 */
	public void uploadUpdate(UpdateInfoBean updateInfo) {
		// Any JSONException while filling the object returns early, so a partly built record is
		// never uploaded.
		JSONObject object = new JSONObject();
		
		// Supplies the local core and .so paths for the two *_RESULT keys; each getter is called
		// twice, once for the null check and once for the value.
		DownloadUtils downloadUtils = new DownloadUtils();
		try {
			// The request time is stored under the key "resTime".
			object.put(LogAgentEvent.TIME, updateInfo.reqTime);
			/** * 当前网络类型 */
			String netWorkType = PhoneInfoTools.getNetWorkType(mContext);
			// A null network type is stored as an empty string so the key is always present.
			object.put(LogAgentEvent.NETTYPE, ((netWorkType == null) ? "" : netWorkType));
			/** * 版本号 */
			object.put(LogAgentEvent.VERSION, "5");
			/** * CPID */
			object.put(LogAgentEvent.CPID, PhoneInfoTools.getSPID(mContext));
			/** * AppID */
			object.put(LogAgentEvent.APPID, PhoneInfoTools.getAPPID(mContext));
			/** * IMSI*/
			object.put(LogAgentEvent.IMSI, PhoneInfoTools.getIMSI(mContext));
			/** * IMEI */
			object.put(LogAgentEvent.IMEI, PhoneInfoTools.getIMEI(mContext));
			/** * 父应用版本号 */
			object.put(LogAgentEvent.VALRONOR_VERSION, PhoneInfoTools.getAppVersionCode(mContext));
			/** * vpn壳版本号 */
			object.put(LogAgentEvent.SHELL_VERSION, (updateInfo.getUpdatemessage().getShellVersion() == null) ?  "" : updateInfo.getUpdatemessage().getShellVersion());
			/** * vpn core版本号 */
			object.put(LogAgentEvent.CORE_VERSION, (updateInfo.getUpdatemessage().getCoreVersion() == null) ? "" : updateInfo.getUpdatemessage().getCoreVersion());
			/** * CPU版本 */
			object.put(LogAgentEvent.CPU_VERSION, PhoneInfoTools.getCpuType());
			/** * core文件md5 */
			object.put(LogAgentEvent.CORE_MD5, updateInfo.getUpdatemessage().getMD5());
			/** * so文件md5 */
			object.put(LogAgentEvent.SO_MD5, updateInfo.getUpdatemessage().getSOMD5());
			/** * vpn渠道应答code */
			object.put(LogAgentEvent.RESCODE, updateInfo.getRescode());
			/** * core下载地址，为空填写"" */
			object.put(LogAgentEvent.DOWNLOAD_CORE_ADDRESS, (updateInfo.getUpdatemessage().getDownloadurl() == null) ? "" : updateInfo.getUpdatemessage().getDownloadurl());
			/** * so下载地址，为空填写"" */
			object.put(LogAgentEvent.DOWNLOAD_SO_ADDRESS, (updateInfo.getUpdatemessage().getSoUrl() == null) ? "" : updateInfo.getUpdatemessage().getSoUrl());
			/** * 本地core地址 */
			object.put(LogAgentEvent.DOWNLOAD_CORE_RESULT, 
					        (downloadUtils.getLoadPath(mContext) == null) ? "" : downloadUtils.getLoadPath(mContext));
			/** * 本地so地址 */
			object.put(LogAgentEvent.DOWNLOAD_SO_RESULT, 
					        (downloadUtils.getSOLoadPath(mContext) == null) ? "" : downloadUtils.getSOLoadPath(mContext));
			
		} catch (JSONException e) {
			RecordTrack.d("uploadUpdate " + e);
			return;
		}
		
		// Returns right away; the upload runs on the thread started by uploadOnce.
		uploadOnce(LogAgentEvent.EVENT_GET_UPDATE, object);
	}
	
	public void uploadAll() {
	}
}
