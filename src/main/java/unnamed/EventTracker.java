package unnamed;

import com.android.volley.RequestQueue;
import android.content.Context;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.log.DeviceInfo;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.resource.model.Dictionary;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Routes app events to two sinks: JSON logs sent through LogSender, each starting from freshly
 * built device info, and FlurryAgent events built from plain string maps.
 */
public final class EventTracker implements ListCallback2 {

    private LogSender uploader;

    public EventTracker(final Context context, final RequestQueue actionTracker,
            final String baseUrl) {
        // One uploader per tracker; every JSON event and the final flush in onDestroy go through
        // it.
        uploader = new LogSender(context, baseUrl, actionTracker);
    }

    @Override
    public final void onRefresh() {
        // Any exception while building or sending is printed and swallowed, so a logging failure
        // never reaches the caller.
        try {
            final JSONObject jsonObject = DeviceInfo
                    .buildDeviceJson(UnicomApp.getInstance());
            if (!TextUtils.isEmpty("uniLogin") && jsonObject != null) {
                // Sends only when device info could be built; SignInLogCallback just logs the
                // outcome.
                uploader.send("uniLogin", jsonObject.toString(), new SignInLogCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPageChanged(final int oldPage, final int newPage) {

        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        // If device info came back null, the first put throws inside this try and the event is
        // dropped.
        try {
            // Page numbers go out as decimal strings, e.g. 3 becomes "3".
            extras.put("ov", new StringBuilder(String.valueOf(oldPage)).toString());
            extras.put("nv", new StringBuilder(String.valueOf(newPage)).toString());
            uploader.logEvent("uniWoUpdate", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemSelected(final int errorID, final String reason) {

        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("es", new StringBuilder(String.valueOf(errorID)).toString());
            // String.valueOf turns a null reason into the text "null" rather than leaving the key
            // out.
            extras.put("ed", new StringBuilder(String.valueOf(reason)).toString());
            uploader.logEvent("uniErrLogin", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDownloadStarted(final long taskId, final String packageName,
            final byte downloadType, final byte downloadSource, final byte action, final String url) {

        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            // All six fields are sent as strings; a null packageName or url becomes "null".
            extras.put("pi", new StringBuilder(String.valueOf(taskId)).toString());
            extras.put("pn", new StringBuilder(String.valueOf(packageName)).toString());
            extras.put("pt", new StringBuilder(String.valueOf(downloadType)).toString());
            extras.put("dt", new StringBuilder(String.valueOf(downloadSource)).toString());
            extras.put("st", new StringBuilder(String.valueOf(action)).toString());
            extras.put("ci", new StringBuilder(String.valueOf(url)).toString());
            uploader.logEvent("uniPushReceive", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNavigate(final long adId, final String adName,
            final Dictionary.Navigation navigation) {

        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            // "nn" is always sent empty here, and id and label are put as given; a null navigation
            // throws and drops the event.
            extras.put("si", navigation.id);
            extras.put("nn", "");
            extras.put("sn", navigation.label);
            extras.put("ri", new StringBuilder(String.valueOf(adId)).toString());
            extras.put("pi", adName);
            uploader.logEvent("uniBannerClick", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onShowMore(final Dictionary.More more) {
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("bi", more.id);
            extras.put("bn", more.label);
            uploader.logEvent("uniMore", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onShowNavigation(final Dictionary.Navigation navigation) {
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("ni", navigation.id);
            extras.put("nn", navigation.label);
            uploader.logEvent("uniNavigation", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onShowMessage(final String id) {
        // Flurry events take a string map and carry no device info.
        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("Channel_Id", id);
        FlurryAgent.logEvent("wogame.event.DISPATCH_CHANNEL", eventParams);
    }

    @Override
    public final void onOpenDetail(final String productId, final String appName) {
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("gi", productId);
            extras.put("gn", appName);
            uploader.logEvent("uniDetail", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onShareResult(String aid, String gameId, String tag, String versionCode) {
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            // Key mapping follows the code, not the parameter names: "gi" gets aid and "gn" gets
            // gameId.
            extras.put("gi", aid);
            extras.put("cr", tag);
            extras.put("cc", versionCode);
            extras.put("gn", gameId);
            uploader.logEvent("uniComment", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReportAction(final String aid, final String handler, final String tag,
            final String versionName, final String versionCode) {

        final Map<String, String> eventParams = new HashMap<String, String>();
        // Flurry parameter names are fixed; the five arguments are filled in strictly by position.
        eventParams.put("Error_Id", aid);
        eventParams.put("Error_Meaage", handler);
        eventParams.put("Error_Class", tag);
        eventParams.put("Device_Model", versionName);
        eventParams.put("Firmware_Version", versionCode);

        FlurryAgent.logEvent("wogame.event.TRACK_ERROR", eventParams);
    }

    @Override
    public final void onDownloadRequested(final String aid, final String gameId, final String tag,
            final String packageName, final String versionName, final String versionCode,
            final Download.DownloadType channelType, final String pushId) {
        // Reports to both sinks. Flurry uses the string maps and the JSON upload uses device info.
        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("App_Name", gameId);
        eventParams.put("Version_Name", tag);
        eventParams.put("Package_Name", packageName);
        eventParams.put("Product_Id", versionName);
        // Read from preferences on every call; null until a channel id has been stored.
        eventParams.put("Channel_Id", AppPrefs.channelId.get());
        eventParams.put("Download_Type", aid);
        eventParams.put("Url", versionCode);
        // aid "1" to "4" selects the Flurry event; any other value sends no Flurry event, but the
        // JSON event below still goes out.
        if ("1".equals(aid)) {
            FlurryAgent.logEvent("wogame.event.DOWNLOAD_START", eventParams);
        } else if ("2".equals(aid)) {
            FlurryAgent.logEvent("wogame.event.DOWNLOAD_COMPLETE", eventParams);
        } else if ("3".equals(aid)) {
            FlurryAgent.logEvent("wogame.event.DOWNLOAD_CANCEL", eventParams);
        } else if ("4".equals(aid)) {
            FlurryAgent.logEvent("wogame.event.DOWNLOAD_ERROR", eventParams);
        }

        int customAid;
        // dt code: UPDATE gives 2, UNIPUSH gives 3, anything else, including null, gives 1.
        if (channelType == Download.DownloadType.UPDATE) {
            customAid = 2;
        } else if (channelType == Download.DownloadType.UNIPUSH) {
            customAid = 3;
        } else {
            customAid = 1;
        }
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("gi", versionName);
            extras.put("gn", gameId);
            extras.put("ds", aid);
            extras.put("dt", new StringBuilder(String.valueOf(customAid)).toString());
            extras.put("pi", pushId);
            uploader.logEvent("uniDownload", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadMore() {
        // Only device info is sent for this event.
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            uploader.logEvent("uniSearchButton", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDownloadUpdated(long taskId, String packageName, byte downloadType,
            byte downloadSource, byte action, String url) {
        // Same payload as onDownloadStarted, logged under "uniPushClick" instead.
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("pi", new StringBuilder(String.valueOf(taskId)).toString());
            extras.put("pn", new StringBuilder(String.valueOf(packageName)).toString());
            extras.put("pt", new StringBuilder(String.valueOf(downloadType)).toString());
            extras.put("dt", new StringBuilder(String.valueOf(downloadSource)).toString());
            extras.put("st", new StringBuilder(String.valueOf(action)).toString());
            extras.put("ci", new StringBuilder(String.valueOf(url)).toString());
            uploader.logEvent("uniPushClick", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onShowError(final String packageName) {

        // Installs are reported to both sinks; the JSON event name is "unInstall".
        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("Package_Name", packageName);
        FlurryAgent.logEvent("wogame.event.INSTALL", eventParams);

        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("gp", packageName);
            uploader.logEvent("unInstall", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onOpenLink(String gemTail, String GemEntity) {
        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("Breadcrumb", gemTail);
        eventParams.put("Page_Name", GemEntity);
        FlurryAgent.logEvent("wogame.event.PAGE_VIEW", eventParams);
    }

    @Override
    public final void onShareCancelled(final String gemTail, final String GemEntity,
            final String productId, final String channelId) {
        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("Tag", gemTail);
        eventParams.put("App_Name", GemEntity);
        eventParams.put("Package_Name", productId);
        eventParams.put("Version_Name", channelId);
        FlurryAgent.logEvent("wogame.event.LAUNCH_GAME", eventParams);
    }

    @Override
    public final void onClose() {
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            uploader.logEvent("uniAdmin", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayGame(final String phrase) {
        final JSONObject extras = DeviceInfo.buildDeviceJson(UnicomApp.getInstance());
        try {
            extras.put("wd", phrase);
            uploader.logEvent("uniSearchWord", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Flushes pending logs; failures are printed and swallowed so teardown continues.
            uploader.uploadAllLog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
