/*
 * Runs silent app updates as a chain of callbacks. startMonitoring registers a battery receiver
 * when the zero-flow preference is on, and the receiver calls requestSilentUpdateSwitch. A
 * positive switch reply calls scanInstalledApps, which collects non-system apps and uploads them
 * in pages of 50 through paginate and uploadPage. Each upload reply adds parsed update candidates
 * to pendingResults and then either uploads the next page or calls requestSilentUpdateList, whose
 * reply matches those candidates against a server whitelist and starts downloads. The listener
 * classes read and write this object's package-private fields directly, so the paging counters and
 * lists are shared state. The running flag blocks a second start and decides whether downloads
 * begin.
 */
package com.unicom.android.downloadextool;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadController;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.managertool.AppInformation;
import com.unicom.android.network.BodyRequestDispatcher;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.network.UrlBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 静默更新
 */
public class SilentUpdateManager {

    private Context context;
    BatteryLevelReceiver batteryReceiver;
    /**
     * Installed non-system apps gathered by scanInstalledApps; both the page slicing and the
     * update parser read it.
     */
    ArrayList appList;
    ArrayList whitelistList;
    /**
     * Number of upload replies handled so far; it is passed to the update parser and incremented
     * once per reply.
     */
    int responseCount;
    int pageSize;
    /**
     * One-based page number written into each upload body.
     */
    int pageNum;
    /**
     * Counts pages already sent. uploadPage increments it, so it also gives the start offset of
     * the next slice.
     */
    int pageIndex;

    /**
     * Ceiling of appCount divided by pageSize.
     */
    int pageCount;
    int appCount;
    /**
     * Recreated empty for every upload reply and handed to the parser.
     */
    List resultList;

    /**
     * 程序是否正在运行
     */
    boolean running = false;

    private Drawable icon;
    /**
     * Update candidates collected over all upload pages; cleared at each fresh start and read by
     * the whitelist step.
     */
    ArrayList pendingResults = new ArrayList();
    private ContentResolver contentResolver;
    public SilentUpdateManager(Context context) {
        this.context = context;
        contentResolver = context.getContentResolver();
    }

    /**
     * Copies elements from start up to but not including end, stopping early at the list size. For
     * example, 120 apps with start 100 and end 150 yield 20 apps, and a start at or past the size
     * yields an empty list.
     */
    final ArrayList sliceApps(ArrayList applist, int start, int end) {
        ArrayList<AppInformation> mList = new ArrayList<AppInformation>();
        int listsize = applist.size();
        while (start < end && start < listsize) {
            mList.add((AppInformation) applist.get(start));
            start++;
        }
        Logger2.debug(SilentUpdateManager.class.getSimpleName(), mList + "");
        return mList;
    }

    /**
     * Increments pageIndex before sending, so callers work out the slice from the old index in the
     * argument list. Each page uses a new dispatcher but the same success and error listeners.
     */
    final void uploadPage(int pageNum, ArrayList applist) {
        pageIndex++;
        uploadRequest = new BodyRequestDispatcher();
        String[] param = {LOGINAPI_KEY}; // ?key=value
        String[] value = {LOGINAPI_VALUE}; // ?key=value
        uploadRequest.sendRequest(context, UrlBuilder.getHost(), UrlBuilder.getPort(), LOGINAPI_URL, false, false,
                buildUploadBody(pageNum, applist), param, value, uploadSuccessListener, RequestUtils.buildBaseHeaders(context), uploadErrorListener);
    }

    /**
     * Builds JSON with type 1, the page number, the entry count and a RANKINGAPP array holding
     * each app's package name, version name and version code. A JSONException is swallowed, so the
     * body may be partial. The bytes use the platform default charset.
     */
    private byte[] buildUploadBody(int pageNum, ArrayList applist) {
        JSONObject param = new JSONObject();
        JSONArray jsnArry = new JSONArray();
        try {
            param.put("type", 1);
            param.put("pageNum", pageNum);
            param.put("count", applist.size());
            int listsize = applist.size();
            for (int i = 0; i < listsize; i++) {
                JSONObject jsonAppInfo = new JSONObject();
                jsonAppInfo.put("packageName", ((AppInformation) applist.get(i)).getPackageName());
                jsonAppInfo.put("versionName", ((AppInformation) applist.get(i)).getVersionName());
                jsonAppInfo.put("versionCode", ((AppInformation) applist.get(i)).getVersionCode());
                jsnArry.put(jsonAppInfo);
            }
            param.put("RANKINGAPP", jsnArry);
        } catch (JSONException ex) {
        }
        String jsonStr = param.toString();
        return jsonStr.getBytes();
    }

    /**
     * Resets the paging state and sends only the first page; UploadResponseListener sends the
     * rest. With no apps nothing is uploaded and the whitelist is never requested.
     */
    private void paginate() {
        responseCount = 0;
        pageSize = 50;
        pageNum = 1;
        pageIndex = 0;
        pageCount = 0;
        appCount = appList.size();
        Logger2.debug(SilentUpdateManager.class.getSimpleName(), "listsize" + appCount);
        if (appCount == 0) {
            return;
        }

        // With 120 apps this gives 2 with a remainder of 20, so pageCount becomes 3.
        pageCount = (appCount / pageSize);
        if (appCount % pageSize != 0) {
            pageCount++;
        }

        // Fewer than 50 apps fit in one page ending at appCount; otherwise the first page covers
        // indices 0 to 49.
        if (appCount < 50) {
            uploadPage(pageNum, sliceApps(appList, pageIndex * pageSize, appCount));
        }
        else {
            uploadPage(pageNum, sliceApps(appList, pageIndex * pageSize, (pageIndex + 1) * pageSize));
        }
    }

    public void setRunning(boolean isRunning)
    {
        this.running = isRunning;
    }
    /**
     * Does nothing without a network connection or while already running. The battery receiver is
     * registered only under the zero-flow preference; otherwise running is set but no request
     * starts here.
     */
    public void startMonitoring() {
        Logger2.info(SilentUpdateManager.class.getSimpleName(), "doSendBroadCast start");
        if (!DeviceUtil.isNetworkConnected(context)) return;
        if (running) return;

        running = true;
        // Drops candidates left from an earlier run, so the whitelist step sees only this run's
        // results.
        if (pendingResults.size() > 0) {
            pendingResults.clear();
        }

        boolean isUpdateByZeroFlow = (Boolean) PrefKeys.isUpdateByZeroFlow.get();
        if (isUpdateByZeroFlow) {
            batteryReceiver = new BatteryLevelReceiver(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(batteryReceiver, intentFilter);
        }
        Logger2.info(SilentUpdateManager.class.getSimpleName(), "doSendBroadCast end");

    }

    /**
     * 获取并上报已安装到本地
     */
    public void scanInstalledApps() {
        // Rebuilds the list from scratch on every call, then hands it to paginate, which starts
        // the upload chain.
        appList = new ArrayList();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (appList != null) {
            appList.clear();
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // The excluded package and every system app are left out of the upload.
                if (packageInfo.packageName.equals("com.unicom.android.game")) {
                    continue;
                }
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                Logger2.debug(SilentUpdateManager.class.getSimpleName(), "" + this.context.getPackageName());

                AppInformation appInfo = new AppInformation();
                // A failure to load or convert the icon is ignored, and the app is still recorded
                // without an icon.
                try {
                    icon = packageInfo.applicationInfo.loadIcon(context.getPackageManager());
                    Bitmap iconBmp = DeviceUtil.drawableToBitmap(icon);
                    appInfo.setIcon(iconBmp);
                }
                catch (Exception e) {
                }
                appInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                File file = new File(packageInfo.applicationInfo.sourceDir);
                long length = file.length();
                // Size in whole kilobytes, truncated: an APK of 1,500,000 bytes is recorded as
                // 1464.
                appInfo.setSizeKb((int) (length / 1024));
                Logger2.debug(SilentUpdateManager.class.getSimpleName(), length + "");
                appInfo.setVersionCode(packageInfo.versionCode);
                appInfo.setPackageName(packageInfo.packageName);
                appInfo.setVersionName(packageInfo.versionName);
                appList.add(appInfo);
            }

            paginate(); // 静默更新上传应用信息接口
        }

    }

    BodyRequestDispatcher uploadRequest;

    private static final String LOGINAPI_URL = "appstore_agent/unistore/servicedata.do";
    private static final String LOGINAPI_KEY = "serviceid";
    private static final String LOGINAPI_VALUE = "batchVersionUpgrade";

    /**
     * Each listener is created once per manager and reused for every request of its kind.
     */
    Response.Listener uploadSuccessListener = new UploadResponseListener(this);

    Response.ErrorListener uploadErrorListener = new UploadErrorListener(this);

    RequestStarter listRequest;
    private static final String WHITELIST_URL = "wogame/silentUpdateList.do";

    Response.Listener listSuccessListener = new WhitelistResponseListener(this);

    Response.ErrorListener listErrorListener = new WhitelistErrorListener(this);

    RequestStarter switchRequest;
    private static final String SWITCH_URL = "wogame/silentUpdateSwitch.do";

    Response.Listener switchSuccessListener = new SwitchResponseListener(this);

    Response.ErrorListener switchErrorListener = new SwitchErrorListener(this);

    /**
     * request the update whitelist
     */
    public void requestSilentUpdateList() {
        // Posts to the whitelist endpoint; the reply drives the download step.
        listRequest = new RequestStarter();
        listRequest.startPostRequest(context, WHITELIST_URL, false, false, null, null, listSuccessListener, listErrorListener);
    }

    public void requestSilentUpdateSwitch() {
        // Posts to the switch endpoint; only a reply with result 0 and data.switch true goes on to
        // the app scan.
        switchRequest = new RequestStarter();
        switchRequest.startPostRequest(context, SWITCH_URL, false, false, null, null, switchSuccessListener, switchErrorListener);
    }

    /**
     * 取消所有静默下载任务
     * 
     */
    public void stopMonitoring() {
        // Clearing running also stops a whitelist reply that arrives later from starting
        // downloads.
        this.running = false;
        DownloadController.init(null).cancelAll();
    }

    public boolean isRunning() {
        return running;
    }

    private static SilentUpdateManager instance;
    /**
     * @return SilentUpdateManager
     */
    public static synchronized SilentUpdateManager getInstance() {
        // Lazily creates the single instance with the application object as its context. The
        // method is synchronized so concurrent first calls get the same instance.
        if (instance == null) {
            instance = new SilentUpdateManager(ApplicationTool.getInstance());
        }
        return instance;
    }
}
