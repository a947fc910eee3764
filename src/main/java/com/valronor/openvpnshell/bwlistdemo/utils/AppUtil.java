/*
 * Gathers installed-app data from PackageManager, ActivityManager and TrafficStats, merges it with
 * built-in and file-based white and black lists, and persists the classified app list and VPN
 * state through ModeHelper and ReflectInvoke. addAndSaveAppInfos is the main entry: it builds the
 * installed list and resolves the effective white and black entries. It then either saves the
 * lists for the first time or carries over selections and accumulates traffic, and
 * classifiedAndRanKedAppInfos reorders apps as white, unselected, then black. sf is set only by
 * addAndSaveAppInfos and mContext by it or startVpn, so methods that read them depend on one of
 * those calls having run first.
 */
package com.valronor.openvpnshell.bwlistdemo.utils;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.util.Log;
import android.widget.Toast;

import com.valronor.openvpnshell.OpenVpnSys;
import com.valronor.openvpnshell.bwlistdemo.fragments.PlaceholderFragment;
import com.valronor.openvpnshell.bwlistdemo.intf.IDialogListener;
import com.valronor.openvpnshell.bwlistdemo.mode.AppInfo;
import com.valronor.openvpnshell.bwlistdemo.mode.DefaultBWL;
import com.valronor.openvpnshell.bwlistdemo.mode.ModeHelper;
import com.valronor.openvpnshell.bwlistdemo.storage.AppStorage;
import com.valronor.openvpnshell.reflect.ReflectInvoke;
import com.valronor.openvpnshell.tool.SharePF;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton, so every caller shares its fields; a context or listener set by one
 * caller is what the next caller sees.
 */
public class AppUtil {
	
	private static String TAG = AppUtil.class.getSimpleName();
	
	/**
	 * Context kept from the last addAndSaveAppInfos or startVpn call; getAppInfoByPkgName, the
	 * classification step and the VPN status methods use it instead of any context argument.
	 */
	Context mContext;
	/**
	 * Compared with DefaultBWL.getCtype() in getBlackList and getWhiteList to sort school_list
	 * entries into the two lists.
	 */
	public static  final String BLACK = "0"; //黑名单
	public static  final String WHITE = "1"; //白名单
	/**
	 * Compared with DefaultBWL.getCstatus(): ADDED entries are merged into the built-in lists,
	 * REMOVED entries delete matching names from them.
	 */
	public static  final String ADDED = "added"; //"正常可用"状态
	public static  final String REMOVED = "removed"; //"被禁止"状态
	public static  final String CTYPE = "ctype"; // 列表类型：白名单、黑名单
	public static  final String CSTATUS = "cstatus"; //"正常可用"/"被禁止"状态
	
	public static  String netType; // 每次运行时的网络连接类型
	public static  String TYPE_DISCONNECT = "disconnect"; //设置默认类型为 断开
	private static AppUtil appUtil;
	
	/**
	 * -3 marks the status as not yet loaded; getVpnStatus replaces it with the stored value on
	 * first read.
	 */
	private int vpnStatus = -3;
	
	/**
	 * Created in addAndSaveAppInfos; isCardType() switches the classification and selection rules,
	 * and getTotalCount() caps how many apps updateAppInfosSetSelected enables.
	 */
	SharePF sf ;
	/**
	 * Assigned inside the startVpn dialog click handlers; unRegisterOpenVpnSysReceiver does
	 * nothing while it is still null.
	 */
	OpenVpnSys openVpnSys;
	/**
	 * Told about dialog button clicks and dismissals in startVpn; each use checks it for null.
	 */
	IDialogListener iDialogListener;
	ReflectInvoke reflectInvoke ; //通过反射添加的
	
	private  AppUtil() {
	}
	
	/**
	 * Synchronized so two threads making the first call cannot each create an instance.
	 */
	public static synchronized AppUtil getInstance() {
		if (appUtil == null) {
			appUtil = new AppUtil();
		}
		return appUtil;
	}
	/**
	 * 获得应用图标
	 * 
	 * @param context
	 * @param packageName
	 * @return
	 */
	public Drawable getAppIcon(Context context, String packageName) {
		Drawable icon  = null;
		PackageManager pm = context.getPackageManager();
		try {
		 // A package the manager does not know ends in the catch, and null is returned after the
		 // trace is printed.
		 icon = pm.getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES).applicationInfo.loadIcon(pm);
		 return icon;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public AppInfo getAppInfo(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		AppInfo appInfo = null;
		try {
			// The object is created before the lookup, so the catch resets it to null to signal an
			// unknown package.
			appInfo = new AppInfo();
			ApplicationInfo app = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			appInfo.application2AppInfo(context, app);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			appInfo = null;
		}   
		return appInfo;
	}
	/**
	 * 获得应用名称
	 * 
	 * @param context
	 * @param packageName
	 * @return
	 */
	public String getAppName(Context context, String packageName) {
		try {
			// Three package names get fixed labels without any PackageManager lookup; any other
			// unknown name falls into the empty catch and returns null.
			if ("cn.apptimer.others".equals(packageName)) {
				return "其他应用";
			}else if ("android.process.acore".equals(packageName)) {
				return "电话拨号器";
			}else if ("com.google.android.incallui".equals(packageName)) {
				return "电话通话";
			}else {
			
				PackageManager pm = context.getPackageManager();
				ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
				if (applicationInfo == null) {
					return null;
				} else {
					return (String) pm.getApplicationLabel(applicationInfo);
				}
			}
		} catch (NameNotFoundException e) {
		}
		return null;
	}
	/**
	 * 判断一个应用程序是否处于运行状态
	 * 
	 * @param context
	 *            上下文信息
	 * @param pkgName
	 *            应用程序的包名
	 * @return true表示正在运行 false表示没有运行
	 */
	public boolean isApplicationRunning(Context context, String pkgName) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
		if (processList != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : processList) {
				// Matches the process name against the package name, and counts the app as running
				// only at foreground or visible importance, so background processes give false.
				if (appProcess.processName.equals(pkgName)
						&& (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)) {
					return true;
				}
			}
		}
		return false;
	}
    
    /**
     * 运行的程序名称列表
     * 
     * @param context
     * @return
     */
    public List getProcessName(Context context) {
    	List<String> processNames = new ArrayList<String>();
    	// One entry per process from getRunningProcess, so the list holds process names rather
    	// than package names.
    	for (ActivityManager.RunningAppProcessInfo procInfo : (List<ActivityManager.RunningAppProcessInfo>) getRunningProcess(context)) {
    		processNames.add(procInfo.processName);
		}
    	return processNames;
    }

    /**
     * 运行的程序包名列表
     * 
     * @param context
     * @return
     */
    public List getRunningAppPkgName(Context context) {
    	List<String> packages = new ArrayList<String>();
    	// A process can host several packages, so each pkgList is flattened; a package that
    	// appears in more than one process is listed more than once.
    	for (ActivityManager.RunningAppProcessInfo procInfo : (List<ActivityManager.RunningAppProcessInfo>) getRunningProcess(context)) {
			String[] pkgList = procInfo.pkgList;
    		for (String pkg : pkgList) {
				packages.add(pkg);
			}
		}
    	return packages;
    }

    
    /**
     * 运行的应用详情
     * 
     * @param context
     * @return
     */
    public List getRunningProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
       return procList;
    }

	/**
	 * 获取指定uid的流量数
	 * 
	 * @param uid
	 * @return
	 */
	public long getAppTrafficStatic(int uid) {
		long trafficCount = 0;
		if (android.os.Build.VERSION.SDK_INT >= 8) {
			trafficCount = TrafficStats.getUidRxBytes(uid)
					+ TrafficStats.getUidTxBytes(uid);// 获取接收和发送流量数
		} else {
			trafficCount = 0;// 该方法只支持android 2.2以上
		}
		return trafficCount;
	}
	/**
	 * 获取指定应用的流量数
	 * 
	 * @param context
	 * @param pckageName
	 * @return
	 */
	public long getAppTrafficStatic(Context context, String pckageName) {
		long trafficCount = 0;
		PackageManager pm = context.getPackageManager();
		// The installed list is only scanned to confirm the package exists; the uid comes from the
		// getPackageInfo result fetched earlier, and a name absent from the list leaves the count
		// at 0.
		List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(pckageName, 0);
		} catch (NameNotFoundException e2) {
			e2.printStackTrace();
		}

		if (android.os.Build.VERSION.SDK_INT >= 8) {
			for (PackageInfo packageInfoItem : installedPackages) {
				if (packageInfoItem.packageName.equals(pckageName)) {
					int uid = packageInfo.applicationInfo.uid;
					trafficCount = TrafficStats.getUidRxBytes(uid)
							+ TrafficStats.getUidTxBytes(uid);// 获取接收和发送流量数
					break;
				}
			}

		} else {
			trafficCount = 0;// 该方法只支持android 2.2以上
		}
		long trafficSpeed = trafficCount;

		// Logs the count in readable units via bytes2kb, for example 3145728 bytes as 3MB.
		Log.d("add_app_pkg", pckageName + " " + getInstance().bytes2kb(trafficSpeed));

		return trafficCount;
	}

	/**
	 * 获得已安装的应用列表
	 * @param mContext
	 * @return ApplicationInfo列表
	 */
	public List  getApplicatioInfos(Context mContext) {
		
		try {
			 PackageManager pm = mContext.getPackageManager();
			 List<ApplicationInfo> installedApplications = pm.getInstalledApplications(128);
			// 获取所有已安装程序的列表，参数为一些标志位
			 List result = new Vector();
				// The core "android" package is added first and its uid recorded, so other apps
				// sharing that uid are skipped below; if it cannot be found, hostUid stays 0 and
				// apps with uid 0 are skipped instead.
				int hostUid = 0;
					try {
						ApplicationInfo info = pm.getApplicationInfo("android",
								128);
						hostUid = info.uid;
						result.add(info);
					} catch (NameNotFoundException e) {
						
					}
             
			for (ApplicationInfo info : installedApplications) {
				if (info.uid == hostUid)
					continue;
					// Names containing "browser" or "mail" are kept even for system apps; any
					// other package is kept only when FLAG_SYSTEM is not set.
					if(info.packageName.contains("browser")){
						result.add(info);
					}
					else if (info.packageName.contains("mail")) {
						result.add(info);
					}
					else if ((info.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
						result.add(info);
					}
			}
			// Sorted by the label the package manager displays; any exception in the method yields
			// null rather than a partial list.
			Collections.sort(result,
					new ApplicationInfo.DisplayNameComparator(pm));
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获得已安装的应用列表
	 * @param context
	 * @return  PackageInfo列表
	 */
	public List getAppInfos(Context context){
		try {
		PackageManager pm = context.getPackageManager();
		 List<PackageInfo> packages=pm.getInstalledPackages (PackageManager.GET_UNINSTALLED_PACKAGES); 
		 List result = new Vector<>();
			for(PackageInfo packageInfo : packages)
			{
				//判断是否为非系统预装的应用程序  
				
				ApplicationInfo appinfo = packageInfo.applicationInfo;
				
				// Apps running as uid 0 are left out entirely.
				if (packageInfo.applicationInfo.uid == 0) {
					continue;
				}
				AppInfo appInfo=new AppInfo();
				appInfo.application2AppInfo(context, appinfo);
				// Same inclusion rule as getApplicatioInfos, but the result holds AppInfo objects
				// and is not sorted.
				if(appinfo.packageName.contains("browser") || appinfo.packageName.contains("mail")){
					result.add(appInfo);
				}
				// 此过滤目的 ： 只显示用户自己安装的应用程序
				else if ((appinfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
					result.add(appInfo);
				}
			}
			return  result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	private long kb2byte(long kb) {
		return kb * 1024;
	}
	
	private long mb2byte(long mb){
		// Each step multiplies by 1024, so mb2byte(5) = 5 * 1024 * 1024 = 5242880.
		return kb2byte(mb*1024);
	}
	
	private long gb2byte(long gb){
		return mb2byte(gb*1024);
	}
	/**
	 * 大小 "数值|单位"（单位 KB、MB 或 GB） 转换成 byte
	 * @param kb  格式 数值|单位
	 * @return byte 
	 */
	public long kb2bytes(String kb) {
		// Example: "5|MB" splits into "5" and "MB" and gives 5242880. The unit must be exactly KB,
		// MB or GB, or 0 is returned; text without '|' throws ArrayIndexOutOfBoundsException at
		// ss[1], and a non-numeric value throws NumberFormatException.
		String[] ss = kb.split("\\|");
		if (ss[1].equals("KB")) {
			return kb2byte(Long.valueOf(ss[0]));
		}else if (ss[1].equals("MB")) {
			return mb2byte(Long.valueOf(ss[0]));
		}else if (ss[1].equals("GB")) {
			return gb2byte(Long.valueOf(ss[0]));
		}else 
		return  0;
	}
	/**
	 * 单位byte 转化成 带单位的大小（GB、MB 或 KB）
	 * @param  bytes
	 * @return  大小，如 3KB
	 */
	public String bytes2kb(long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal megabyte = new BigDecimal(1024 * 1024);
		BigDecimal gigabyte = new BigDecimal(1024 * 1024 * 1024);
		// Each division keeps two decimals rounded up and then truncates to a whole number, and a
		// unit is chosen only when that number exceeds 1. For 1572864 bytes the GB value is 0 and
		// the MB value 1.50 truncates to 1, which is not above 1, so the result is 1536KB; 3145728
		// bytes gives 3MB.
		long returnValue = filesize.divide(gigabyte, 2, BigDecimal.ROUND_UP)
				.longValue();
		if (returnValue > 1)
			return (returnValue + "GB");
		returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
				.longValue();
		if (returnValue > 1)
			return (returnValue + "MB");
		BigDecimal kilobyte = new BigDecimal(1024);
		returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
				.longValue();
		// Anything below 2MB ends here; 1000 bytes is 0.9765 KB, rounded up to 0.98 and truncated,
		// giving 0KB.
		return (returnValue + "KB");
	}
	

	/**
	 * 添加并保存应用信息列表到sp （若存在就更新）
	 */
	public void addAndSaveAppInfos(Context context){
		
		// Both fields must be set here because the classification step reads mContext and
		// sf.isCardType().
		mContext = context;
		sf = new SharePF(mContext);
		List appInfos = getAppInfos(context);
		// White entries come back as DefaultBWL objects and black entries as plain package names;
		// both branches below use the same lists.
		List whiteBwls = getWhiteAppInfos(context);
		List blackBwls = getBlackAppInfos(context);
		for (int i = 0; i < appInfos.size(); i++) {
			Log.d("add_app_pkg", "addAndSaveAppInfos name "+((AppInfo)appInfos.get(i)).getAppLabel()+" 3g "+ ((AppInfo)appInfos.get(i)).isThreeGEnabled()+" type "+((AppInfo)appInfos.get(i)).getListDataType());
		}
		
		// A stored app_info list selects the update path, which carries over selections and
		// accumulates traffic; otherwise the list is classified and saved for the first time.
		if (ModeHelper.getInstance(context).isexsited("app_info", 1)) {
			Log.d("add_app_pkg", "update");
			updateAppInfosTrafficStatis(context, appInfos,whiteBwls,blackBwls);
		}else {
			Log.d("add_app_pkg", "add");
			addAppInfos(context, appInfos,whiteBwls,blackBwls);
		}
		appInfos.clear();
	}
	
	/**
	 * 添加应用信息列表并设置appInfo数据类型到sp （ 不存在就添加）
	 * @param context
	 * @param appInfos  所有已安装的应用程序列表
	 * @param whiteBwls "正常可用"状态的白名单
	 * @param blackPkgNames   "禁止"状态的黑名单
	 */
	private void addAppInfos(Context context, List appInfos, List whiteBwls, List blackPkgNames) {
		Log.i(TAG, "appInfos save info sp");
		// First save: the classification step itself writes both app_info and app_info_temp.
		classifiedAndRanKedAppInfos(appInfos,whiteBwls,blackPkgNames,true);
	}
	
	/**
	 * 获得 appinfo （通过pkgName）
	 * @param context
	 * @param flag  进行哪一个列表操作（app_info：第一次保存应用列表，app_info_temp:  第一次保存应用列表备份）
	 * @param pkgName
	 * @return
	 */
	private AppInfo getAppInfoByPkgName(Context context, String flag, String pkgName) {
		 AppInfo appInfo = null;
		 // Reads the stored array named by flag through AppStorage with mContext and returns a
		 // fresh AppInfo for the first entry whose pkgName matches, or null; entries that fail to
		 // parse are skipped.
		 JSONArray appInfos = AppStorage.getInstance(mContext).getJsonArray(flag, 1);
		 for (int i = 0 ; i< appInfos.length();i++){
				try {
						JSONObject appInfoJson = appInfos.getJSONObject(i);
						if(appInfoJson.getString("pkgName").equals(pkgName)){
							 appInfo = new AppInfo();
							appInfo.jsonObject2AppInfo(appInfoJson);
							break;
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
				 }
			}
		 try {
			// Every lookup also writes the whole scanned array to the "system_list" file, so that
			// file holds whichever list was read last.
			FileOperation.save(context, "system_list", appInfos.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appInfo;
	      
	}
	
	/**
	 * 更新并保存应用信息列表到sp
	 * @param context
	 * @param appInfos  当前已安装的应用列表
	 * @param whiteBwls  白名单列表
	 * @param blackPkgNames 黑名单包名列表
	 */
	private void updateAppInfosTrafficStatis(Context context, List appInfos,
			List whiteBwls, List blackPkgNames) {
		// For each package, app_info supplies the stored selection, list type and accumulated
		// traffic, while app_info_temp supplies the raw reading saved last time; packages with no
		// stored entry start unselected.
		int size = appInfos.size();
		List updateInfos = new ArrayList<>();
		long[] rawTraffic = new long[size];
		AppInfo currentAppInfo, tempAppInfo;
		for (int i = 0; i < size; i++) {
			currentAppInfo = (AppInfo) appInfos.get(i);
			//取出第一次保存到sp中的app_info
			AppInfo oldAppInfo = getAppInfoByPkgName(context, "app_info", currentAppInfo.getPkgName());
			//取出第一次保存到sp中的app_info_temp
			tempAppInfo = getAppInfoByPkgName(context, "app_info_temp", currentAppInfo.getPkgName());
			if (oldAppInfo!=null) { //状态是否选中
				currentAppInfo.setThreeGEnabled(oldAppInfo.isThreeGEnabled());
				currentAppInfo.setListDataType(oldAppInfo.getListDataType());
			}else{
				currentAppInfo.setThreeGEnabled(false);
			}
			// The raw reading is kept so it can be put back for app_info_temp once the accumulated
			// value has replaced it.
			rawTraffic[i] = currentAppInfo.getTrafficStatis();
			currentAppInfo.setTrafficStatis(getUpdatedAppInfoTrafficStatis(context, oldAppInfo, currentAppInfo, tempAppInfo));
			updateInfos.add(currentAppInfo);
		}
		// Classification reorders updateInfos only; appInfos keeps its order, so rawTraffic[i]
		// still lines up with appInfos.get(i).
		classifiedAndRanKedAppInfos(updateInfos,whiteBwls,blackPkgNames,false);
		// app_info must be saved before the loop below, because both lists share the same AppInfo
		// objects and restoring raw traffic changes them in place.
		ModeHelper.getInstance(context).saveAppInfosJsonArraySP("app_info", updateInfos);
		for (int i = 0; i < size; i++) {
			((AppInfo) appInfos.get(i)).setTrafficStatis(rawTraffic[i]);
		}
		// app_info_temp thus ends up holding raw readings, which the next update subtracts from
		// the new ones.
		ModeHelper.getInstance(context).saveAppInfosJsonArraySP("app_info_temp",appInfos ); // 当前接收的AppInfo 列表
	}
	
	/**
	 * 获得分类并排序打 应用列表
	 * @param appInfos
	 * @param whiteBwls
	 * @param blackPkgNames
	 * @param isAdd
	 */
	private void classifiedAndRanKedAppInfos(List appInfos, List whiteBwls, List blackPkgNames,boolean isAdd) {
		// Apps are split into white (type 0, enabled), unselected (type 1) and black (type 2)
		// groups, and appInfos is then refilled in that order.
		List<AppInfo> tempWhiteApps = new ArrayList<>();  //"被选中"状态白名单
		List tempBlackApps = new ArrayList<>();  // "被禁止"状态黑名单
		List tempUnSelectApps = new ArrayList<>();
		AppInfo infoResult = null;
		int size = appInfos.size();
		int sizeWhiteBwl = whiteBwls.size();
		// 统计白名单
		JSONArray wJsonArray = new JSONArray();
		// For each white entry the whole app list is scanned. Apps not matching white entry 0 are
		// gathered as unselected during that first pass only, so an app matched by a later white
		// entry is gathered first and removed again when not in card mode. In card mode no
		// unselected group is built.
		for (int i = 0; i < sizeWhiteBwl; i++) {
			//校验应用列表与白名单是否匹配
			for (int j = 0; j < size; j++) {
				if (((AppInfo)appInfos.get(j)).getPkgName().equals(((DefaultBWL)whiteBwls.get(i)).getPkgName()) ) {
					infoResult = (AppInfo) appInfos.get(j);
					// 根据当前白名单列表的状态（多））来判断是否 "被选中"
					infoResult.setListDataType(0);
					infoResult.setThreeGEnabled(true);
					if (!tempWhiteApps.contains(infoResult)) {
						tempWhiteApps.add(infoResult);
					}
					// 保存白名单
					wJsonArray.put(((DefaultBWL)whiteBwls.get(i)).defaultBW2wJsonObject());
					//校验添加以前的未选中的应用列表，是否选中
					if (!tempUnSelectApps.contains(infoResult)) {
					}else if (!sf.isCardType()) {
						tempUnSelectApps.remove(infoResult);
					}
				} else {
					if (!sf.isCardType()) {
					// 只在遍历第一个白名单项时收集未匹配的应用
						if (i == 0) {
							infoResult = (AppInfo) appInfos.get(j);
							// 根据当前白名单列表的状态（空）来判断是否 "被选中"
							infoResult.setListDataType(1);
							// 校验重复添加
							if (!tempUnSelectApps.contains(infoResult)) {
								tempUnSelectApps.add(infoResult);
							}
						}
						
					}
				}
			}
		}
		// The white entries that matched an installed app are handed to ReflectInvoke as a JSON
		// array string.
		ReflectInvoke.getInstance(mContext).saveBWLWhiteDefault(wJsonArray.toString());
		// 统计黑名单
		int sizeBlacBwl = blackPkgNames.size();
		JSONArray bJsonArray = new JSONArray();
		// Card mode looks for black names among all apps and pulls a match out of the white group;
		// otherwise black names are looked for only among unselected apps, moving matches to the
		// black group.
		if(sf.isCardType()){
			for (int i = 0; i < sizeBlacBwl; i++) {
				for (int j = 0; j < appInfos.size(); j++) {
					if (((AppInfo)appInfos.get(j)).getPkgName().equals(blackPkgNames.get(i)) ) {
						infoResult = (AppInfo) appInfos.get(j); 
						// 根据当前黑名单列表的状态（多）来判断是否 "被禁止"
						infoResult.setListDataType(2);
						if (tempWhiteApps.contains(infoResult)) {
							tempWhiteApps.remove(infoResult);
						}
						if (!tempBlackApps.contains(infoResult)) {
							tempBlackApps.add(infoResult);
						}
						bJsonArray.put(blackPkgNames.get(i));
					}
				}
			}
		}else{
			for (int i = 0; i < sizeBlacBwl ; i++) {
				for (int j = 0; j < tempUnSelectApps.size();j++) {
					if (((AppInfo)tempUnSelectApps.get(j)).getPkgName().equals(blackPkgNames.get(i)) ) {
						infoResult = (AppInfo) tempUnSelectApps.get(j); 
						// 根据当前黑名单列表的状态（多）来判断是否 "被禁止"
						infoResult.setListDataType(2);
						if (!tempBlackApps.contains(infoResult)) {
							tempBlackApps.add(infoResult);
							tempUnSelectApps.remove(j);
						}
						bJsonArray.put(blackPkgNames.get(i));
					}
				}
			}
		}
		ReflectInvoke.getInstance(mContext).saveBWLBlackDefault(bJsonArray.toString());
		if(!sf.isCardType()){ 
			// Only the unselected group is sorted, by AppInfo's natural order; the white and black
			// groups keep the order in which they matched.
			Collections.sort(tempUnSelectApps);
		}
		// 重新数组
		appInfos.clear();
		for (int i = 0; i < tempWhiteApps.size(); i++) {
			appInfos.add(tempWhiteApps.get(i));
		}
		if (!sf.isCardType()) {
			int sizeT = tempUnSelectApps.size();
			for (int i = 0; i < sizeT; i++) {
				appInfos.add(tempUnSelectApps.get(i));
			}
		}
		for (int i = 0; i < tempBlackApps.size(); i++) {
			appInfos.add(tempBlackApps.get(i));
		}
		// Both stored lists get the same classified content; on the update path app_info_temp is
		// overwritten again afterwards with raw readings.
		ModeHelper.getInstance(mContext).saveAppInfosJsonArraySP("app_info", appInfos);
		ModeHelper.getInstance(mContext).saveAppInfosJsonArraySP("app_info_temp",appInfos );
		for (int i = 0; i < appInfos.size(); i++) {
			Log.d("add_app_pkg", " classifiedAndRanKedAppInfos 2 name "+((AppInfo)appInfos.get(i)).getAppLabel()+" statis "+ bytes2kb(((AppInfo)appInfos.get(i)).getTrafficStatis()) +" 3g "+ ((AppInfo)appInfos.get(i)).isThreeGEnabled()+" type "+((AppInfo)appInfos.get(i)).getListDataType());
		}
		
		tempWhiteApps.clear();
		tempBlackApps.clear();
		tempUnSelectApps.clear();
	}
	
	public List getWhiteAppInfos(Context context){
		List<DefaultBWL> apps = new ArrayList<>();
		apps.clear();
		// Starts from the built-in default white list, then applies school_list entries in order:
		// ADDED entries not yet present are appended, REMOVED entries delete every earlier item
		// with that package name.
		List whiteList = getWhiteList(context);
		for (int j = 0; j < PlaceholderFragment.WHITE_DEFUALTL_IST.length; j++) {
			DefaultBWL bWL = new DefaultBWL();
			bWL.setPkgName(PlaceholderFragment.WHITE_DEFUALTL_IST[j]);
			apps.add(bWL);
		}

		int size = whiteList.size();
		if (size!=0) {
			for (int i = 0; i < size; i++) {
				if(ADDED.equals(((DefaultBWL) whiteList.get(i)).getCstatus())){
					boolean listed = false;
					for (int j = 0; j < apps.size(); j++) {
						if (apps.get(j).getPkgName().equals(((DefaultBWL)whiteList.get(i)).getPkgName())) {
							listed = true;
							
						}
					}
					if (!listed) {
						apps.add((DefaultBWL) whiteList.get(i));
					}
				}else if(REMOVED.equals(((DefaultBWL) whiteList.get(i)).getCstatus())){
					for (int j = 0; j < apps.size(); j++) {
						if (apps.get(j).getPkgName().equals(((DefaultBWL)whiteList.get(i)).getPkgName())) {
							apps.remove(j);
							// Stepping back re-checks this index, since the following item shifted
							// into it after the removal.
							j--;
						}
					}
				}
			}
		}else{
			return apps;
		}
		return apps;
	}
	/**
	 * 系统白名单列表
	 * 
	 * @param context
	 * @return
	 */
	public List getWhiteList(Context context) {
		List<DefaultBWL> whiteList = new ArrayList<>();
		whiteList.clear();
		try {
			// A missing or empty school_list file leaves an empty array; a read failure is only
			// logged.
			JSONArray schoolArray = new JSONArray();
			String listData = null;
			try {
				listData = FileOperation.read(context,
						"school_list");
			} catch (Exception e) {
				Log.e("AppUtil",
						"Exception,FileOperation.read SCHOOL_LIST"
								+ e.getMessage());
			}
			if (listData != null && !listData.equals("")) {
				schoolArray = new JSONArray(listData);
			}

			// Only entries whose package is installed, as reported by getAppInfos, and whose ctype
			// is WHITE ("1") are kept; malformed JSON stops parsing and returns what was collected
			// so far.
			List<AppInfo> appInfos = getAppInfos(context); // 当前安装的应用列表
			int listSize = schoolArray.length();
			for (int i = 0; i < listSize; i++) {
				JSONObject json;
				json = schoolArray.getJSONObject(i);
				DefaultBWL defaultBWL = new DefaultBWL();
				defaultBWL.JsonObjec2DefaultBWL(json);
				for (int j = 0; j < appInfos.size(); j++) {
					if (defaultBWL.getPkgName().equals(
							appInfos.get(j).getPkgName())) {
						if (AppUtil.WHITE.equals(defaultBWL.getCtype())) {
							whiteList.add(defaultBWL); // 添加白名单
						}
					}
				}
			}
			return whiteList;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return whiteList;
	}
	public List getBlackAppInfos(Context context){
		List<String> apps = new ArrayList<>();
		apps.clear();
		// Same merge as getWhiteAppInfos but over the default black list and plain package names:
		// ADDED adds a name once, REMOVED drops it.
		List blackList = getBlackList(context);
		for (int j = 0; j < PlaceholderFragment.BLACK_DEFUALTL_IST.length; j++) {
			apps.add(PlaceholderFragment.BLACK_DEFUALTL_IST[j]);
		}
		
		int size = blackList.size();
		if (size!=0) {
			for (int i = 0; i < size; i++) {
				if(ADDED.equals(((DefaultBWL) blackList.get(i)).getCstatus())){
					if (!apps.contains(((DefaultBWL) blackList.get(i)).getPkgName())) {
						apps.add(((DefaultBWL) blackList.get(i)).getPkgName());
					}
				}else if(REMOVED.equals(((DefaultBWL) blackList.get(i)).getCstatus())){
					for (int j = 0; j < apps.size(); j++) {
						if (apps.get(j).equals(((DefaultBWL) blackList.get(i)).getPkgName())) {
							apps.remove(((DefaultBWL) blackList.get(i)).getPkgName());
						}
					}
				}
			}
		}else{
			return apps;
		}
		return apps;
	}
	
	/**
	 * 系统黑名单列表
	 * 
	 * @param context
	 * @return
	 */
	public List getBlackList(Context context) {
		List<DefaultBWL> blackList = new ArrayList<>();
		blackList.clear();
		try {
			JSONArray schoolArray = new JSONArray();
			String listData = null;
			try {
				listData = FileOperation.read(context,
						"school_list");
			} catch (Exception e) {
				Log.e("AppUtil",
						"Exception,FileOperation.read SCHOOL_LIST"
								+ e.getMessage());
			}
			if (listData != null && !listData.equals("")) {
				schoolArray = new JSONArray(listData);
			}

			// Mirrors getWhiteList but keeps entries whose ctype is BLACK ("0").
			List<AppInfo> appInfos = getAppInfos(context); // 当前安装的应用列表
			int listSize = schoolArray.length();
			for (int i = 0; i < listSize; i++) {
				JSONObject json = schoolArray.getJSONObject(i);
				DefaultBWL defaultBWL = new DefaultBWL();
				defaultBWL.JsonObjec2DefaultBWL(json);
				for (int j = 0; j < appInfos.size(); j++) {
					if (defaultBWL.getPkgName().equals(
							appInfos.get(j).getPkgName())) {
						if (AppUtil.BLACK.equals(defaultBWL.getCtype())) {
							blackList.add(defaultBWL); // 添加黑名单
						}
					}
				}
			}
			return blackList;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return blackList;
	}
	/**
	 * Accumulates traffic across raw counter readings by adding the rise since the last raw
	 * reading (app_info_temp) to the stored total (app_info). Example: stored 1000, last raw 400,
	 * new raw 700 gives 1000 + (700 - 400) = 1300. A missing stored or raw entry counts as 0, and
	 * a new raw reading of 0 keeps the stored total unchanged.
	 */
	private long getUpdatedAppInfoTrafficStatis(Context context,
			AppInfo olderAppInfo, AppInfo currentAppInfo, AppInfo tempAppInfo) {

		long trafficCount = 0;
		long trafficCountOld = 0, trafficCountNew = 0, trafficCountTemp = 0;

		trafficCountNew = currentAppInfo.getTrafficStatis();
		if (olderAppInfo!=null) {
			trafficCountOld = olderAppInfo.getTrafficStatis();
		} 
		if (tempAppInfo!=null) {
			trafficCountTemp = tempAppInfo.getTrafficStatis();
		}
		if (trafficCountNew!= 0) {
			trafficCount = trafficCountOld + (trafficCountNew- trafficCountTemp);
		} else {
			trafficCount = trafficCountOld;
		}
		return trafficCount;
	}

	public List getSystemWhiteBlack(Context context){
		List<AppInfo> apps = new ArrayList<>();
		apps.clear();
		// Returns installed apps named anywhere in school_list, whatever their ctype or cstatus;
		// an app listed twice in the file is added twice.
		List<AppInfo> appInfos = getAppInfos(context);
		try {
			JSONArray schoolArray = new JSONArray();
			String listData = null;
			try {
				listData = FileOperation.read(context,
						"school_list");
			} catch (Exception e) {
				Log.e("AppUtil",
						"Exception,FileOperation.read SCHOOL_LIST"
								+ e.getMessage());
			}
			if (listData != null && !listData.equals("")) {
				schoolArray = new JSONArray(listData);
			}
			int listSize = schoolArray.length();
			for (int i = 0; i < listSize; i++) {
				JSONObject json = schoolArray.getJSONObject(i);
				DefaultBWL defaultBWL = new DefaultBWL();
				defaultBWL.JsonObjec2DefaultBWL(json);
				for (int j = 0; j < appInfos.size(); j++) {
					if (appInfos.get(j).getPkgName().equals(defaultBWL.getPkgName())) {
						apps.add(appInfos.get(j));
					}
				}
			}
			return apps;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return apps;
	}
	
	/**
	 * 获取选中程序数量(避免一些图标显示混乱)
	 * 
	 * @param appInfos
	 * @return
	 */
	public int getSelectedCount(List appInfos) {
		// Counts only type-1 apps with the threeGEnabled flag set, so white and black apps are
		// never counted.
		int count = 0;
		for (int i = 0; i < appInfos.size(); i++) {
			if (((AppInfo)appInfos.get(i)).getListDataType() == 1
					&& ((AppInfo)appInfos.get(i)).isThreeGEnabled()) {

				count++;
			}
		}
		return count;
	}

	/**
	 * 从保存的应用信息列表中移除指定包名的应用
	 * @param context
	 * @param pkgName
	 */
	public void removeAppInfoByPkgName(Context context, String pkgName) {
		// Both stored lists are filtered from the end so removals do not shift indexes still to be
		// checked, then each is written back whole.
		List appInfos = ModeHelper.getInstance(context).getAppInfosJsonArraySP("app_info");
		List tempAppInfos = ModeHelper.getInstance(context).getAppInfosJsonArraySP("app_info_temp");
		for (int i = appInfos.size() - 1; i >= 0; i--) {
			if (((AppInfo) appInfos.get(i)).getPkgName().equals(pkgName)) {
				appInfos.remove(i);
			}
		}
		for (int i = tempAppInfos.size() - 1; i >= 0; i--) {
			if (((AppInfo) tempAppInfos.get(i)).getPkgName().equals(pkgName)) {
				tempAppInfos.remove(i);
			}
		}
		ModeHelper.getInstance(context).saveAppInfosJsonArraySP("app_info", appInfos);
		ModeHelper.getInstance(context).saveAppInfosJsonArraySP("app_info_temp", tempAppInfos);
	}

	/**
	 * 更新应用信息列表，使其与实际应用安装列表相匹配，设置为不选中
	 * @param context
	 */
	public void updateAppInfosSetUnSelected(Context context) {
		// Clears the flag only on type-1 apps, leaving white entries enabled, and rewrites each
		// entry at its index.
		List appInfos = ModeHelper.getInstance(context).getAppInfosJsonArraySP("app_info");
		for (int i = 0; i < appInfos.size(); i++) {
			AppInfo appInfo = (AppInfo) appInfos.get(i);
			if (appInfo.getListDataType() == 1 && appInfo.isThreeGEnabled()) {
				appInfo.setThreeGEnabled(false);
			}

			ModeHelper.getInstance(context).saveAppInfoJsonArraySP("app_info", i, appInfo);
		}
	}

	/**
	 * 更新应用信息列表，设置为选中
	 * @param context
	 */
	public void updateAppInfosSetSelected(Context context) {
		// 先清空所有选中状态的标识
		updateAppInfosSetUnSelected(context);
		// Reloaded after the reset so the cleared flags are what gets counted and changed.
		List appInfos = ModeHelper.getInstance(context).getAppInfosJsonArraySP("app_info");
		//校验添加
		int countSelected = getSelectedCount(appInfos);
		for (int i = 0; i < appInfos.size(); i++) {
			AppInfo appInfo = (AppInfo) appInfos.get(i);
			// Outside card mode, selection stops once getTotalCount() is reached: with a total of
			// 3 and five type-1 apps, the first three in stored order are enabled and the loop
			// breaks before the fourth. In card mode every type-1 app is enabled. sf must already
			// exist from addAndSaveAppInfos.
			if (!sf.isCardType() && countSelected >= sf.getTotalCount())
				break;

			if (appInfo.getListDataType() == 1 && !appInfo.isThreeGEnabled()) {
				appInfo.setThreeGEnabled(true);
				countSelected++;
			}
			ModeHelper.getInstance(context).saveAppInfoJsonArraySP("app_info", i, appInfo);
		}
	}
	
	public void setVpnStatus(int status) {
		// Updates the cached value and persists it through ReflectInvoke with mContext, so later
		// getVpnStatus calls skip the stored lookup.
		vpnStatus = status;
		Log.d("add_app_pkg", "action 2 vpn status="+getVpnStatus());
		ReflectInvoke.getInstance(mContext).saveVpnStatus(status);
	}
	
	/**
	 * 获取vpn状态
	 * @return int
	 */
	public int getVpnStatus() {
		if (vpnStatus== -3) {
			vpnStatus = ReflectInvoke.getInstance(mContext).getVpnStatus();
		}
		return vpnStatus;
	}
	
	public void startVpn(final Context mContext) {
		// The argument also becomes the shared mContext, used by the status calls and the dialog
		// handlers.
		this.mContext = mContext;
		reflectInvoke = ReflectInvoke.getInstance(mContext);
		/*vpn先关后开*/
		if (getVpnStatus() == reflectInvoke.getOpenVPNConnectedStatus()) {
			// When connected, a dialog offers a restart: confirm closes the VPN and starts it
			// again with the value from reflectInvoke.getPhoneNum(), while cancel re-saves the
			// connected status.
			AlertDialog builder = new AlertDialog
					.Builder(this.mContext)
					.setMessage("配置生效需重启服务，是否马上重启？")
					.setPositiveButton(
							"确定",
							new OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									
										unRegisterOpenVpnSysReceiver();	
										openVpnSys = OpenVpnSys.getInstance(AppUtil.this.mContext);
										openVpnSys.closeVPN();
										if (iDialogListener !=  null) {
											iDialogListener.dialogPositiveClick();
										}
										String BWVpn = reflectInvoke.getPhoneNum();
										// If the status reads negative right after closing, the
										// click handler waits 1500 ms before starting again.
										if (openVpnSys.getVPNStatus() < 0) {
											try {
												Thread.sleep(1500);
											} catch (InterruptedException e) {
											}
										}
										openVpnSys.startVPN(BWVpn);
								}
							}).setNegativeButton("取消", new OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									
										unRegisterOpenVpnSysReceiver();
									if (iDialogListener !=  null) {
										iDialogListener.dialogNegativeClick();
									}
									setVpnStatus(reflectInvoke.getOpenVPNConnectedStatus());

								}
								
							}).create();
					// AlertDialog buttons also dismiss the dialog, so onDialogDisMiss follows each
					// button click as well as a tap outside.
					builder.setOnDismissListener(new DialogInterface.OnDismissListener() { // 点击对话框外
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							if (iDialogListener !=  null) {
								iDialogListener.onDialogDisMiss();
							}
						}
					});
					builder.show();
		} 
		// The status checks are separate ifs rather than else-if, and each one re-reads the
		// status.
		if (getVpnStatus() == reflectInvoke.getOpenVPNConnecttingStatus()) {
			Toast.makeText(mContext, "正在连接VPN，请连接完后再进行操作", Toast.LENGTH_SHORT).show();
		}
		// An error status is rewritten to exited, so the start dialog below opens during this same
		// call.
		if (getVpnStatus() == reflectInvoke.getOpenVPNErrorStatus()) {
			setVpnStatus(reflectInvoke.getOpenVPNExitedStatus());
		}
		/*vpn开启*/
		if (getVpnStatus() == reflectInvoke.getOpenVPNExitedStatus()) {
			AlertDialog builder = new AlertDialog.Builder(mContext)
					.setMessage("配置成功，马上为您开启沃特权")
					.setPositiveButton(
							"确定",
							new OnClickListener() {
								// Here the listener is told before the receiver is unregistered,
								// and startVPN is skipped when the number is null.
								public void onClick(DialogInterface dialog, int which) {
									if (iDialogListener !=  null) {
										iDialogListener.dialogPositiveClick();
									}
										unRegisterOpenVpnSysReceiver();
										openVpnSys = OpenVpnSys.getInstance(AppUtil.this.mContext);
										String BWVpn = reflectInvoke.getPhoneNum();
										if (BWVpn != null) {
											openVpnSys.startVPN(BWVpn);
										}
										
									
								}
							}).create();
					builder.setOnDismissListener(new DialogInterface.OnDismissListener() { // 点击对话框外
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							if (iDialogListener !=  null) {
								iDialogListener.onDialogDisMiss();
							}
						}
					});
					builder.show();
		}
		
		if (getVpnStatus() == reflectInvoke.getOpenVPNExitingStatus()) {
			Toast.makeText(mContext, "正在关闭VPN，请在关闭完后再进行操作", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Stored on the shared instance, so the last listener set receives every later dialog event.
	 */
	public void setDialogDisMissListener(IDialogListener iDialogListener) {
		this.iDialogListener = iDialogListener;
	}
	
	/**
	 * 注销插件广播
	 */
	public void unRegisterOpenVpnSysReceiver() {
		// Acts only once a dialog handler has created openVpnSys; exceptions from unregistering
		// are printed and ignored.
		if (openVpnSys!=null) {
			try {
				openVpnSys.unRegisterReceiver();
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
	}
}
