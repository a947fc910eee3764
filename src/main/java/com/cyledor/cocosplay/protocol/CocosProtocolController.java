/*
 * Sends the client's requests to the game API and parses its JSON replies. Most request methods
 * start from addCommonParams, which adds app, version, channel and device fields. Each then adds
 * its own fields, such as pkg, ver and mode, and passes the request to the shared HttpClient with
 * a handler that turns the reply into a callback result or a file on disk. init must run before
 * any request if channel 100001 is to take effect. It replaces four URLs and sets the channelId
 * that later calls check, so they send an act code in place of mode. The parse methods turn
 * replies into result codes, game lists and GameInfo objects.
 */
package com.cyledor.cocosplay.protocol;

import android.content.Context;

import com.cyledor.cocosplay.CocosPlay;
import com.cyledor.cocosplay.GameListHandler;
import com.cyledor.cocosplay.ResourceMd5UrlHandler;
import com.cyledor.cocosplay.ResourceMd5DownloadHandler;
import com.cyledor.cocosplay.ResourceConfigUrlHandler;
import com.cyledor.cocosplay.ResourceConfigDownloadHandler;
import com.cyledor.cocosplay.FileDownloadHandler;
import com.cyledor.cocosplay.VmDownloadHandler;
import com.cyledor.cocosplay.PatchDownloadHandler;
import com.cyledor.cocosplay.BgMusicDownloadHandler;
import com.cyledor.cocosplay.BgPicDownloadHandler;
import com.cyledor.cocosplay.PagedGameListHandler;
import com.cyledor.cocosplay.PackageGameInfoHandler;
import com.cyledor.cocosplay.SwitchInfoHandler;
import com.cyledor.cocosplay.ErrorReportHandler;
import com.cyledor.cocosplay.PackageDownloadHandler;
import com.cyledor.cocosplay.SceneUrlHandler;
import com.cyledor.cocosplay.SceneDownloadHandler;
import com.cyledor.cocosplay.ChannelGameInfoHandler;
import com.cyledor.cocosplay.VersionInfoHandler;
import com.cyledor.cocosplay.Logger;
import com.cyledor.cocosplay.JsonUtils;
import com.cyledor.cocosplay.DeviceInfo;
import com.cyledor.cocosplay.HttpClient;
import com.cyledor.cocosplay.DownloadHandle;
import com.cyledor.cocosplay.RequestParams;
import com.cyledor.cocosplay.utils.GameInfo;
import com.cyledor.cocosplay.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CocosProtocolController {
	/**
	 * Every default endpoint below is built from host when the class loads, including apiBase and
	 * both background paths, so changing host moves all of them.
	 */
	private final static String host = "http://api.example";//api地址
	private final static String apiBase = host + "/capi/api/";//api地址
	
	private final static String gameListUrl = apiBase + "gamelist";//游戏列表地址
	private final static String trialListUrl = apiBase + "triallist";//试玩游戏列表地址
	private final static String neatListUrl = apiBase + "neatlist";//全部游戏列表地址
	
	private final static String resourceUrl = apiBase + "resource";//资源地址
	private final static String resourceDirUrl = apiBase + "resourcedir";//资源地址
	
	private final static String resMd5Url = apiBase + "resmdf";//资源md5地址
	private final static String resMd5DirUrl = apiBase + "resmdfdir";//资源md5地址
	
	private final static String gmVersionUrl = apiBase + "gmver";//游戏版本信息地址
	private final static String manifestUrl = apiBase + "manifest";//游戏Manifest文件地址
	private final static String manifestDirUrl = apiBase + "manifestdir";//游戏Manifest文件地址
	private final static String packageNameUrl = apiBase + "packagename";
	private final static String switchInfoUrl = apiBase + "switchinfo";//错误上报开关
	private final static String reportErrorUrl = apiBase + "reporterror";//错误上报接口
	
	/**
	 * Unlike the constants above, gamePackageUrl, gamePackageDirUrl, enginePlugUrl and
	 * chafenPlugUrl are reassigned by init for channel 100001, so a request's target depends on
	 * whether init ran first.
	 */
	private static String gamePackageUrl = apiBase + "gamepackage";//通过包名获取游戏信息
	private static String gamePackageDirUrl = apiBase + "gamepackagedir";//游戏包下载地址
	private static String enginePlugUrl = apiBase + "engineplug";//引擎下载地址
	private static String chafenPlugUrl = apiBase + "chafenplug";//差分插件下载地址
	private static String bgPicDirUrl = host + "/capi/bg/picdir";//获取游戏背景图地址
	private static String bgMusicDirUrl = host + "/capi/bg/musicdir";//获取游戏背景音乐地址
	/**
	 * Stays null unless init receives "100001"; it is sent as chn and compared with "100001" to
	 * choose between act and mode.
	 */
	private static String channelId = null;
	
	private static HttpClient httpClient = null;
	/**
	 * Creates the client on first use and reuses it after that. It follows redirects, is given 10
	 * and 2000 through setMaxRetriesAndTimeout, and registers SocketTimeoutException as retryable.
	 * reportError builds its own client instead of calling this.
	 */
	private static HttpClient getHttpClient(){
		if(null == httpClient){
			httpClient = new HttpClient();
			httpClient.setEnableRedirects(true);
			httpClient.setMaxRetriesAndTimeout(10, 2000);
			HttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
		}
		return httpClient;
	}
	
	/**
	 * Any exception while reading device data is printed and swallowed. The same params object is
	 * still returned, so it may carry only the fields put before the failure. chn is null until
	 * init switches the channel.
	 */
	private static RequestParams addCommonParams(RequestParams params){
		try {
			Context ctx = CocosPlay.getContext();
			
			params.put("app", CocosPlay.getCAppID());
			params.put("appv", CocosPlay.getVersion());
			params.put("chn", channelId);
			params.put("dvid", DeviceInfo.getDeviceId(ctx));
			params.put("mac", DeviceInfo.getMacAddress(ctx));
			params.put("imei", DeviceInfo.getImei(ctx));
			params.put("imsi", DeviceInfo.getImsi(ctx));
			params.put("dt", "Android");
			params.put("os", DeviceInfo.getOsName());
			params.put("osv", DeviceInfo.getOsVersion());
			params.put("net", Utils.getAPNType(ctx));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
	
	/**
	 * Public entry so response handlers can reuse parseResultInfo.
	 */
	public static ResultInfo parseResponse(JSONObject jsReponse) {
		return parseResultInfo(jsReponse);
	}
	
	/**
	 * Only the exact string "100001" changes anything; null or any other value leaves channelId
	 * null and every URL at its default. A later call with a different value does not restore the
	 * defaults.
	 */
	public static void init(String channelId){
		if(channelId != null && channelId.equals("100001")){
			Logger.info("ProtocolLog","protocol init");
			CocosProtocolController.channelId = "100001";
			enginePlugUrl = "http://channel.example/softs.ashx";
			chafenPlugUrl = "http://channel.example/softs.ashx";
			gamePackageDirUrl = "http://channel.example/softs.ashx";
			gamePackageUrl = "http://channel.example/softs.ashx";
		}
	}
	
	/**
	 * Shared by the three paged list requests, which differ only in url; PagedGameListHandler
	 * delivers the GameListInfo to callback.
	 */
	private static void requestGameListPage(String url, int start,
			int len,ProtocolCallback<GameListInfo> callback) {
		RequestParams params = CocosProtocolController.addCommonParams(new RequestParams());
		params.put("start", start);
		params.put("len", len);
		getHttpClient().get(url, params, new PagedGameListHandler(callback));
	}
	
	public static List parseGameList(JSONObject jsReponse) {
		return parseGameInfoList(jsReponse);
	}
	
	public static GameInfo parseGameInfo(JSONObject jsReponse) {
		return buildGameInfo(jsReponse);
	}
	
	/**
	 * Builds one GameInfo per element of "data", in array order; a reply with three game objects
	 * gives a three-element list. If JsonUtils yields null for "data", an empty list is returned,
	 * never null.
	 */
	private static List<GameInfo> parseGameInfoList(JSONObject jsResponse) {
		List<GameInfo> glist = new ArrayList<GameInfo>();
		JSONArray data = JsonUtils.getJSONArray(jsResponse, "data");
		if (data != null) {
			int len = data.length();
			for (int i = 0; i < len; i++) {
				GameInfo gi = buildGameInfo(JsonUtils.getJSONObject(data, i));
				glist.add(gi);
			}
		}
		return glist;
	}
	
	/**
	 * The returned DownloadHandle is what FileDownloadListener.setRequestHandle stores so that
	 * cancel can stop this transfer.
	 */
	public static DownloadHandle downloadFile(String url,String fullpath,OnFileDownloadListener listener){
		RequestParams params = addCommonParams(new RequestParams());	
		return getHttpClient().get(url, params, new FileDownloadHandler(new File(fullpath),listener));
	}
	
	/**
	 * For channel 100001 the request carries act=2211 and no mode; otherwise mode is sent as text,
	 * so mode 1 becomes "1". The target is gamePackageDirUrl, which init may have replaced.
	 */
	public static DownloadHandle downloadGameApkByPackageNameAndMode(String packageName,int mode,String fullpath,OnFileDownloadListener listener){
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		if(CocosProtocolController.channelId != null && CocosProtocolController.channelId.equals("100001")){
	    	params.put("act","2211");
	    }else{
	    	params.put("mode", mode + "");
	    }
		return getHttpClient().get(gamePackageDirUrl, params, new PackageDownloadHandler(new File(fullpath),listener,packageName));
	}
	
	/**
	 * version and mode are turned into strings by concatenation; with version 12 and mode 0 the
	 * query carries ver=12 and mode=0.
	 */
	public static DownloadHandle downloadGameBgFile(int version,String packageName,int mode,String fullpath,OnFileDownloadListener listener){
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode", mode + "");
		return getHttpClient().get(bgPicDirUrl, params, new BgPicDownloadHandler(new File(fullpath),listener));
	}
	
	public static DownloadHandle downloadGameMusicFile(int version,String packageName,int mode,String fullpath,OnFileDownloadListener listener){
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode", mode + "");
		return getHttpClient().get(bgMusicDirUrl, params, new BgMusicDownloadHandler(new File(fullpath),listener));
	}
	
	/**
	 * 下载引擎
	 */
	public static DownloadHandle downloadGameVmFile(String version,String fullpath,OnFileDownloadListener listener){
		// For channel 100001, act=2212 is added alongside ver; no mode is sent on either path.
		RequestParams params = addCommonParams(new RequestParams());
		params.put("ver", version);
		if(CocosProtocolController.channelId != null && CocosProtocolController.channelId.equals("100001")){
	    	params.put("act","2212");
	    }
		return getHttpClient().get(enginePlugUrl, params, new VmDownloadHandler(new File(fullpath), listener));
	}
	
	/**
	 * 下载差分插件
	 */
	public static DownloadHandle downloadPatchLibraryFile(String fullpath,OnFileDownloadListener listener){
		// Apart from the common fields, only channel 100001 adds a field here (act=2213);
		// enginePlugUrl and chafenPlugUrl may point to the same address after init.
		RequestParams params = addCommonParams(new RequestParams());
		if(CocosProtocolController.channelId != null && CocosProtocolController.channelId.equals("100001")){
	    	params.put("act","2213");
	    }
		return getHttpClient().get(chafenPlugUrl, params, new PatchDownloadHandler(new File(fullpath),listener));
	}
	
	/**
	 * 下载试玩游戏资源
	 */
	public static DownloadHandle downloadScenePackageByResource(String resource,String packageName,int version,int mode,String fullpath,OnFileDownloadListener listener){
		// Fetches the file itself from resourceDirUrl; requestScenePackageUrlByResource sends the
		// same four fields to resourceUrl and gets a String back instead.
		RequestParams params = addCommonParams(new RequestParams());
		params.put("rsn", resource);
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode",mode + "");
		return getHttpClient().get(resourceDirUrl, params, new SceneDownloadHandler(new File(fullpath),listener,packageName));
	}
	
	/**
	 * 下载游戏资源配置
	 */
	public static void downloadGameResourceConfigFile(String packageName,int version,int mode,String fullpath,OnFileDownloadListener listener){
		// Unlike the downloads that return a DownloadHandle, this and downloadGameResourceMd5File
		// discard the handle, so a caller has nothing to pass to setRequestHandle.
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode", mode + "");
		getHttpClient().get(manifestDirUrl, params, new ResourceConfigDownloadHandler(new File(fullpath),listener,packageName));
	}
	
	/**
	 * 下载游戏资源md5
	 */
	public static void downloadGameResourceMd5File(String packageName,int version,int mode,String fullpath,OnFileDownloadListener listener){
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode", mode + "");
		getHttpClient().get(resMd5DirUrl, params, new ResourceMd5DownloadHandler(new File(fullpath),listener,packageName));
	}
	
	/**
	* 获取试玩游戏资源地址
	*/
	public static void requestScenePackageUrlByResource(String resource,String packageName,int version,int mode,ProtocolCallback<String> callback){
		RequestParams params = addCommonParams(new RequestParams());
		params.put("rsn", resource);
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode",mode + "");
		getHttpClient().get(resourceUrl, params, new SceneUrlHandler(callback));
	}
	
	/**
	* 获得游戏版本信息
	*/
	public static void requestGameVersionInfo(String packageName,int mode,ProtocolCallback<VersionInfo> callback){
		// Sends pkg and mode but no ver; VersionInfoHandler builds the VersionInfo given to
		// callback.
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		params.put("mode",mode + "");
		getHttpClient().get(gmVersionUrl, params, new VersionInfoHandler(callback));
	}
	
	/**
	* 通过包名获得游戏信息
	*/
	public static void requestGameInfoByPackage(String packageName,int mode,ProtocolCallback<GameInfo> callback){
		// Same act/mode rule as requestGameInfoByChannelPackage, against the same gamePackageUrl;
		// the two differ only in the handler that reads the reply.
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		if(CocosProtocolController.channelId != null && CocosProtocolController.channelId.equals("100001")){
	    	params.put("act","2210");
	    }else{
	    	params.put("mode", mode + "");
	    }
		getHttpClient().get(gamePackageUrl, params, new PackageGameInfoHandler(callback));
	}
	
	/**
	* 请求试玩游戏列表地址
	*/
	public static void requestDemoGameList(int start, int len,ProtocolCallback<GameListInfo> callback){
		requestGameListPage(CocosProtocolController.trialListUrl, start, len, callback);
	}
	
	/**
	* 请求全部游戏列表地址
	*/
	public static void requestFullGameList(int start, int len,ProtocolCallback<GameListInfo> callback){
		requestGameListPage(CocosProtocolController.neatListUrl, start, len, callback);
	}
	
	/**
	* 请求游戏列表地址
	*/
	public static void requestGameList(ProtocolCallback<GameListInfo> callback) {
		// Sent without common params or paging fields, unlike the paged overload below.
		getHttpClient().get(gameListUrl, new GameListHandler(callback));
	}
	
	 /**
	* 请求分页游戏列表地址
	*/
	public static void requestGameList(int start, int len,
			ProtocolCallback<GameListInfo> callback) {
		requestGameListPage(gameListUrl, start, len, callback);
	}
 	
	/**
	* 请求游戏资源配置
	*/
	public static void requestGameResourceConfigFileUrl(String packageName,int version,int mode,ProtocolCallback<String> callback){
		// The manifest address is requested from manifestUrl; downloadGameResourceConfigFile
		// fetches the file from manifestDirUrl with the same fields.
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode",mode + "");
		getHttpClient().get(manifestUrl, params, new ResourceConfigUrlHandler(callback));
	}
	
	/**
	* 请求游戏资源md5文件地址
	*/
	public static void requestGameResourceMd5FileUrl(String packageName,int version,int mode,ProtocolCallback<String> callback){
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		params.put("ver", version + "");
		params.put("mode",mode + "");
		getHttpClient().get(resMd5Url, params, new ResourceMd5UrlHandler(callback));
	}
	
	/**
	* 通过渠道包名获得游戏信息
	*/
	public static void requestGameInfoByChannelPackage(String packageName,int mode,ProtocolCallback<GameInfo> callback){
		RequestParams params = addCommonParams(new RequestParams());
		params.put("pkg", packageName);
		if(CocosProtocolController.channelId != null && CocosProtocolController.channelId.equals("100001")){
	    	params.put("act","2210");
	    }else{
	    	params.put("mode", mode + "");
	    }
		getHttpClient().get(gamePackageUrl, params, new ChannelGameInfoHandler(callback));
	}
	
	/**
	* 错误上报开关
	*/
	public static void requestErrorInfoReportSwitchInfo(ProtocolCallback<String> callback){
		// Sent without common params.
		getHttpClient().get(switchInfoUrl, new SwitchInfoHandler(callback));
	}
	
	/**
	* 错误上报接口
	*/
	public static void reportError(String filePath,ProtocolCallback<String> callback){
		// Reads the file line by line into "content", ending each line with "\n"; a file holding
		// "a\r\nb" yields "a\nb\n". If filePath is not a regular file, or reading throws, content
		// is left out and the post still goes out with the common fields only. The client is
		// created here rather than taken from getHttpClient, so the shared redirect and retry
		// settings do not apply.
		HttpClient client = new HttpClient();
		RequestParams params = addCommonParams(new RequestParams());
		File errorFile = new File(filePath);
        if (errorFile.isFile() && errorFile.exists()) {
        	 BufferedReader reader;
             try {
                 reader = new BufferedReader(new FileReader(errorFile));
                 String tempString = null;
                 String errorInfo = "";
                 while ((tempString = reader.readLine()) != null) {
                     errorInfo += tempString + "\n";
                 }
                 reader.close();
                 params.put("content",errorInfo + "");
             } catch (IOException e) {
            	 e.printStackTrace();
             }
        }
        client.addHeader("Content-Disposition","form-data;name=\"file\";filename=\"" + filePath + "\"");
        client.addHeader("Content_Type","text/plain");
        client.addHeader("Content-Type","application/x-www-form-urlencoded");
		client.post(reportErrorUrl, params, new ErrorReportHandler(callback));
	}
	
	/**
	 * Copies one game object field by field; a missing key gets whatever JsonUtils returns for it,
	 * and the integer game_mode is mapped through GameModeEnum.from.
	 */
	private static GameInfo buildGameInfo(JSONObject jsGame) {
		GameInfo gi = new GameInfo();
		gi.mPackageName = JsonUtils.getString(jsGame, "package_name");
		gi.mGameName = JsonUtils.getString(jsGame, "game_name");
		gi.mDownloadUrl = JsonUtils.getString(jsGame, "download_url");
		gi.mGameMode = GameModeEnum.from(JsonUtils.getInt(jsGame, "game_mode"));
		gi.mGameVersion = JsonUtils.getString(jsGame, "game_version");
		gi.mGameVersionCode = JsonUtils.getInt(jsGame, "versioncode");
		gi.mIconLink = JsonUtils.getString(jsGame, "icon_link");
		gi.mDescription = JsonUtils.getString(jsGame, "description");
		gi.mEngineVersion = JsonUtils.getString(jsGame, "engine_version");
		gi.mOrientation = JsonUtils.getInt(jsGame, "orientation");
		gi.mDuration = JsonUtils.getInt(jsGame, "duration");
		return gi;
	}

	/**
	 * Reads pageindex, totalrecord and pagesize from "pageinfo"; if a lookup throws, the exception
	 * is printed and the partly filled PageInfo is still returned.
	 */
	private static PageInfo parsePageInfo(JSONObject jsonObject) {
		PageInfo pi = new PageInfo();
		JSONObject pageDataInfo = null;
		try {
			pageDataInfo = jsonObject.getJSONObject("pageinfo");
			if (pageDataInfo == null) {
				pi = null;
			} else {
				pi.setPageIndex(pageDataInfo.getInt("pageindex"));
				pi.setTotalRecords(pageDataInfo.getInt("totalrecord"));
				pi.setPageSize(pageDataInfo.getInt("pagesize"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
	}

	/**
	 * Success means res is exactly 0: {"result":{"res":3,"msg":"x"}} gives successed false, code 3
	 * and msg "x". If "result" or "res" is missing, none of the setters run. If only "msg" is
	 * missing, success and code are set but msg is not.
	 */
	private static ResultInfo parseResultInfo(JSONObject jsonObject) {
		ResultInfo ri = new ResultInfo();
		JSONObject resultInfo = null;
		int resultCode = -1;
		try {
			resultInfo = jsonObject.getJSONObject("result");
			resultCode = resultInfo.getInt("res");
			ri.setSuccessed(resultCode == 0);
			ri.setResultCode(resultCode);
			ri.setMsg(resultInfo.getString("msg"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ri;
	}
}
