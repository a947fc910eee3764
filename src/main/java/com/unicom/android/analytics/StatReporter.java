/*
 * Turns app actions into analytics events and queues them for upload. Each report method builds a
 * JSON object from DeviceInfo.buildDeviceJson, adds fields under StatConstants keys, and passes it
 * with an event key to sendEvent. sendEvent and uploadPendingLogs build three objects on first use
 * and keep them in static fields: a 1 MiB disk cache in the app cache's "log" folder, a Volley
 * RequestQueue with one network thread, and a LogUploader. release stops the queue and clears the
 * uploader, so the next call rebuilds all three. getBaseUrl picks the log server from a preference
 * index, and the helpers join and split "-"-separated path strings.
 */
package com.unicom.android.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.unicom.android.upload.LogUploader;
import com.unicom.android.download.DownloadAction;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.DeviceInfo;
import com.unicom.android.log.Logger2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {

	/**
	 * Null until the first sendEvent or uploadPendingLogs. Both test it to decide whether to build
	 * the cache, queue and uploader, so the three are always created together.
	 */
	private static LogUploader logUploader;

	/**
	 * The started queue the uploader sends through. release stops and clears it, and a new one is
	 * started on the next build.
	 */
	private static RequestQueue eventDispatcher;

	private static Cache eventCache;

	/**
	 * The context argument is not read. Requests run over HurlStack, which uses HttpURLConnection.
	 */
	private static Network buildEventStore(Context context) {

		return new BasicNetwork(new HurlStack());

	}

	public static String getBaseUrl() {
		String baseUrl;
		// Index 1 selects the test log URL; 0 and any other number select the normal one. The
		// preference value is unboxed for the switch, so it must not be null.
		switch ((Integer) PrefKeys.baseServerIndex.getValue()) {
		case 1:
			baseUrl = (String) PrefKeys.logBaseUrlTest.getValue();
			break;
		case 0:
			baseUrl = (String) PrefKeys.logBaseUrl.getValue();
			break;
		default:
			baseUrl = (String) PrefKeys.logBaseUrl.getValue();
			break;
		}

		return baseUrl;
	}

	/**
	 * 以"-"做分隔符连接多个字符串
	 */
	public static String joinParts(String... parts) {
		// Null or empty input returns null. Otherwise the parts are joined in order, e.g. ("home",
		// "list", "3") gives "home-list-3", and a null element is appended as the text "null".
		if (parts == null || parts.length <= 0) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0, count = parts.length; i < count; i++) {
			if (i == 0) {
				sb.append(parts[i]);
			} else {
				sb.append("-").append(parts[i]);
			}
		}
		return sb.toString();
	}

	public static String joinParts(String[] parts, String otherPart) {
		if (parts == null || parts.length <= 0) {
			// With no parts, the other part is returned alone, or null when it is empty, so (null,
			// "x") gives "x".
			return TextUtils.isEmpty(otherPart) ? null : otherPart;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0, count = parts.length; i < count; i++) {
			if (i == 0) {
				sb.append(parts[i]);
			} else {
				sb.append("-").append(parts[i]);
			}
		}
		// The other part is appended only when it is non-empty: (["a","b"], "") gives "a-b" and
		// (["a","b"], "c") gives "a-b-c".
		if (!TextUtils.isEmpty(otherPart)) {
			sb.append("-").append(otherPart);
		}

		return sb.toString();
	}

	/**
	 * 以"-"做分隔符将字符串分割成字符串数组
	 */
	public static String[] splitParts(String source) {
		if (TextUtils.isEmpty(source)) {
			return null;
		}

		// String.split drops trailing empty pieces but keeps inner ones, so "a--b-" gives ["a",
		// "", "b"].
		return source.split("-");

	}

	/**
	 * 以"-"连接后再分割成字符串数组
	 */
	public static String[] joinAndSplit(String[] sourceParts, String otherPart) {
		// Same result as splitting the joinParts output, so a part that itself contains "-" splits
		// further: (["a", "b-c"], "d") gives ["a", "b", "c", "d"].
		if (sourceParts == null || sourceParts.length <= 0) {
			return TextUtils.isEmpty(otherPart) ? null : splitParts(otherPart);
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0, count = sourceParts.length; i < count; i++) {
			if (i == 0) {
				sb.append(sourceParts[i]);
			} else {
				sb.append("-").append(sourceParts[i]);
			}
		}
		if (!TextUtils.isEmpty(otherPart)) {
			sb.append("-").append(otherPart);
		}

		return splitParts(sb.toString());

	}

	/**
	 * 获取最后一个参数
	 */
	private static String getLastPart(String... sources) {
		// Reports use this to keep only the last path source: ("home", "detail") gives "detail",
		// and no arguments give "". A null last element yields null, and JSONObject.put with null
		// removes the mapping, so pathSource is then absent from the event.
		return (sources != null && sources.length > 0) ? sources[sources.length - 1] : "";
	}

	private static File getCacheSubDir(String subName) {
		// Resolves the folder under the application's cache directory and returns the File whether
		// or not mkdirs succeeds.
		File subDir = new File(ApplicationTool.getInstance().getApplicationContext().getCacheDir(), subName);
		if (!subDir.exists()) {
			subDir.mkdirs();
		}
		return subDir;
	}

	public static void uploadPendingLogs() {
		// The same lazy build as in sendEvent but with the application context, so a later
		// sendEvent reuses this uploader. The method then asks the uploader to send the stored
		// logs.
		if (logUploader == null) {
			// 1048576 bytes is 1024 times 1024, a 1 MiB cap for the Volley disk cache.
			eventCache = new DiskBasedCache(getCacheSubDir("log"), 1048576);
			// A thread pool size of 1 gives the queue a single network dispatcher, so uploads go
			// out one at a time. start must run before any request is processed.
			eventDispatcher = new RequestQueue(eventCache, buildEventStore(ApplicationTool.getInstance().getApplicationContext()), 1);
			eventDispatcher.start();
			// The URL is read here only while building, so the uploader keeps the URL that was
			// current at that moment.
			final String baseUrl = getBaseUrl();
			logUploader = new LogUploader(ApplicationTool.getInstance().getApplicationContext(), baseUrl, eventDispatcher);
		}
		logUploader.uploadAllLog();
	}

	/**
	 * 登陆事件
	 * 
	 * @param logType
	 *            日志类型
	 */
	public static void reportLogin(final String logType) {

		// The device JSON is the base of every event. In every report the event is still sent
		// after a failed put, and only this method prints the JSONException.
		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());

		try {
			josn.put(StatConstants.KEY_LOG_TYPE, logType);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		sendEvent(StatConstants.LOGIN_EVENT, josn);
	}

	/**
	 * 安装应用事件
	 * 
	 * @param pkg
	 *            包名
	 */
	public static void reportInstall(final String pkg) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());

		try {
			josn.put(StatConstants.KEY_PACKAGE_NAME, pkg);
		} catch (JSONException e) {
		}

		sendEvent(StatConstants.INSTALL_EVENT, josn);
	}

	/**
	 * 下载事件
	 * 
	 * @param proId
	 *            商品ID
	 * @param gameName
	 *            游戏名称
	 */
	public static void reportDownload(String type, final String gameName, final String pkg, final String proId, DownloadAction da, String st,
			String ai, String pathSource, String pushId, int position, String requestUrl) {

		// Delegates with download and fileSize both set to 0, so progressOnCancel is sent as 0.
		reportDownload(type, gameName, pkg, proId, da, st, ai, pathSource, pushId, position, 0, 0, requestUrl);
	}

	public static void reportDownload(String type, final String gameName, final String pkg, final String proId, DownloadAction da, String st,
			String ai, String pathSource, String pushId, int position, int download, long fileSize, String requestUrl) {

		int downloadtype = 1;

		// A reference comparison on the enum: only UPDATE gives 2, and any other action, or null,
		// keeps 1.
		if (da == DownloadAction.UPDATE) {
			downloadtype = 2;
		}

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());

		try {
			josn.put(StatConstants.KEY_PACKAGE_NAME, pkg);
			josn.put(StatConstants.KEY_PRODUCT_ID, proId);
			josn.put(StatConstants.KEY_GAME_NAME, gameName);
			josn.put(StatConstants.KEY_TYPE, type);
			josn.put(StatConstants.KEY_DOWNLOAD_TYPE, String.valueOf(downloadtype));// 1下载
																					// 2更新
			josn.put(StatConstants.KEY_PATH_SOURCE, pathSource);
			// String.valueOf turns a null pushId into "null", so this key is always present.
			josn.put(StatConstants.KEY_PUSH_ID, String.valueOf(pushId));
			josn.put(StatConstants.KEY_POSITION, String.valueOf(position));
			josn.put("downloadUrl", requestUrl);
			// The key progressOnCancel carries the fileSize argument.
			josn.put("progressOnCancel", fileSize);
		} catch (JSONException e) {
		}

		sendEvent(StatConstants.DOWNLOAD_EVENT, josn);

	}

	/**
	 * 页面展示统计
	 * 
	 * @param pathSource
	 *            取最后一个作为来源
	 */
	public static void reportPageShow(String pageName, String... pathSource) {


		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());

		try {
			josn.put("page", pageName);
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (JSONException e) {
		}

		sendEvent(StatConstants.PAGE_SHOW_EVENT, josn);
	}

	public static void reportDetail(String productId, String gamename, String... pathSource) {


		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());

		try {
			josn.put(StatConstants.KEY_PRODUCT_ID, productId);
			josn.put(StatConstants.KEY_GAME_NAME, gamename);
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (JSONException e) {
		}

		sendEvent(StatConstants.DETAIL_EVENT, josn);
	}

	/**
	 * 分类详情统计
	 */
	public static void reportClassificationDetails(int tagId, String type, String... pathSource) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			// tagId goes in as an int and so is a JSON number, while type is stored under the
			// tag-name key.
			josn.put(StatConstants.KEY_TAG_ID, tagId);
			josn.put(StatConstants.KEY_TAG_NAME, type);
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (Exception e) {
		}

		sendEvent(StatConstants.CLASSIFICATION_DETAILS_EVENT, josn);
	}

	/**
	 * webview统计
	 */
	public static void reportWebview(String... pathSource) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (Exception e) {
		}

		sendEvent(StatConstants.WEBVIEW_EVENT, josn);
	}

	/**
	 * 点击统计，统计类别id为空
	 */
	public static void reportAllClick(String logType, int resType, String navid, String navName, int position) {
		// Passes an empty category id, so log_category_id is sent as "" rather than left out.
		reportAllClick(logType, resType, navid, navName, position, "");
	}

	/**
	 * 点击统计
	 * 
	 * @param uniCategoryId
	 *            统计类别id
	 */
	public static void reportAllClick(String logType, int resType, String navid, String navName, int position, String uniCategoryId) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			josn.put(StatConstants.KEY_LOG_TYPE, logType);
			// Numbers are sent as text: resType 2 and position 5 become "2" and "5".
			josn.put(StatConstants.KEY_RES_TYPE, String.valueOf(resType));
			josn.put(StatConstants.KEY_LINK_ID, navid);
			josn.put(StatConstants.KEY_NAME, navName);
			josn.put(StatConstants.KEY_POSITION, String.valueOf(position));
			josn.put("log_category_id", uniCategoryId);

		} catch (JSONException e) {
		}

		sendEvent(StatConstants.ALL_CLICK_EVENT, josn);
	}

	/**
	 * 导航栏统计
	 */
	public static void reportNavigation(String tag, String type, String navName, String... pathSource) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			josn.put("layerType", tag);
			josn.put(StatConstants.KEY_LOG_TYPE, type);
			josn.put(StatConstants.KEY_NAV_NAME, navName);
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (Exception e) {
		}

		sendEvent(StatConstants.NAVIGATION_EVENT, josn);
	}

	/**
	 * 攻略详情统计
	 */
	public static void reportStrategyDetails(String strategyId, String strategyName, String... pathSource) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			josn.put(StatConstants.KEY_ID, strategyId);
			josn.put(StatConstants.KEY_NAME, strategyName);
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (Exception e) {
		}

		sendEvent(StatConstants.STRATEGY_DETAILS_EVENT, josn);
	}

	/**
	 * 礼包详情统计
	 */
	public static void reportGiftDetails(final int giftId, String giftName, String... pathSource) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			josn.put(StatConstants.KEY_ID, giftId);
			josn.put(StatConstants.KEY_NAME, giftName);
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (Exception e) {
		}

		sendEvent(StatConstants.GIFT_DETAILS_EVENT, josn);
	}

	/**
	 * 资讯详情统计
	 */
	public static void reportInfoDetails(String infoId, String infoName, String... pathSource) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			josn.put(StatConstants.KEY_ID, infoId);
			josn.put(StatConstants.KEY_NAME, infoName);
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (Exception e) {
		}

		sendEvent(StatConstants.INFO_DETAILS_EVENT, josn);
	}

	/**
	 * 搜索词
	 */
	public static void reportSearchWord(String pathSource, int ty) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			// The word from the argument named pathSource goes under KEY_WD, and ty goes under
			// KEY_TYPE as a number.
			josn.put(StatConstants.KEY_WD, pathSource);
			josn.put(StatConstants.KEY_TYPE, ty);
		} catch (JSONException e) {
		}

		sendEvent(StatConstants.SEARCH_WORD_EVENT, josn);
	}

	public static void reportMostInList(String... pathSource) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			josn.put(StatConstants.KEY_PATH_SOURCE, getLastPart(pathSource));
		} catch (Exception e) {
		}

		sendEvent(StatConstants.MOST_IN_LIST_EVENT, josn);
	}

	/**
	 * push接收统计<br/>
	 * 
	 * @param pi
	 *            pushId
	 * @param pn
	 *            pushName
	 * @param pt
	 *            pushType
	 * @param dt
	 *            dataType
	 * @param st
	 *            startType
	 * @param ci
	 *            channelId
	 */
	public static void reportPushReceive(final long pi, final String pn, final byte pt, final byte dt, final byte st, final String ci) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			// Concatenation with "" turns each field into text: pi 1001 gives "1001", a byte pt of
			// -1 gives "-1", and a null pn or ci gives "null".
			josn.put(StatConstants.KEY_PI, pi + "");
			josn.put(StatConstants.KEY_PN, pn + "");
			josn.put(StatConstants.KEY_PT, pt + "");
			josn.put(StatConstants.KEY_DT, dt + "");
			josn.put(StatConstants.KEY_ST, st + "");
			josn.put(StatConstants.KEY_CI, ci + "");
		} catch (JSONException e) {
		}

		sendEvent(StatConstants.PUSH_RECEIVE_EVENT, josn);
	}

	/**
	 * push点击统计<br/>
	 * 
	 * @param pi
	 *            pushId
	 * @param pn
	 *            pushName
	 * @param pt
	 *            pushType
	 * @param dt
	 *            dataType
	 * @param st
	 *            startType
	 * @param ci
	 *            channelId
	 */
	public static void reportPushClick(final long pi, final String pn, final byte pt, final byte dt, final byte st, final String ci) {

		JSONObject josn = DeviceInfo.buildDeviceJson(ApplicationTool.getInstance().getApplicationContext());
		try {
			// The same six fields as reportPushReceive; only the event key differs.
			josn.put(StatConstants.KEY_PI, pi + "");
			josn.put(StatConstants.KEY_PN, pn + "");
			josn.put(StatConstants.KEY_PT, pt + "");
			josn.put(StatConstants.KEY_DT, dt + "");
			josn.put(StatConstants.KEY_ST, st + "");
			josn.put(StatConstants.KEY_CI, ci + "");
		} catch (JSONException e) {
		}

		sendEvent(StatConstants.PUSH_CLICK_EVENT, josn);
	}

	/**
	 * Stops the upload queue; the next event builds a new uploader.
	 */
	public static void release() {
		if (eventDispatcher != null) {
			// Stopping the queue ends its dispatcher threads. Clearing logUploader makes the next
			// sendEvent or uploadPendingLogs build a fresh cache, queue and uploader.
			eventDispatcher.stop();
		}
		logUploader = null;
		eventDispatcher = null;
	}

	public static void sendEvent(String eventKey, JSONObject param) {
		// Supplies the application context for callers that do not pass one.
		final Context context = ApplicationTool.getInstance().getApplicationContext();

		sendEvent(context, eventKey, param);
	}

	public static void sendEvent(Context context, String eventKey, JSONObject param) {
		// Read on every call for the log line, while the uploader is handed a URL only when it is
		// built, here or in uploadPendingLogs.
		final String baseUrl = getBaseUrl();
		// 首次调用时创建日志缓存和上传器
		if (logUploader == null) {
			eventCache = new DiskBasedCache(getCacheSubDir("log"), 1048576);
			// The caller's context reaches LogUploader only on the call that builds it;
			// buildEventStore ignores it.
			eventDispatcher = new RequestQueue(eventCache, buildEventStore(context), 1);
			eventDispatcher.start();
			logUploader = new LogUploader(context, baseUrl, eventDispatcher);
		}

		// param.toString() is called here, so param must not be null.
		Logger2.info(StatReporter.class.getSimpleName(), "BaseUrl=" + baseUrl + "\neventKey=" + eventKey + "\npara=" + param.toString());

		// Each event gets its own callback, which only logs whether the upload succeeded.
		logUploader.uploadJsonEvent(eventKey, param, new ReportUploadCallback());

	}
}
