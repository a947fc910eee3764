/*
 * Keeps one process-wide Application instance that builds and holds the app's services, and
 * exposes them through getters, which return null until onCreate has run. onCreate loads URLs and
 * a channel id from a bundled properties file into AppPrefs. It then builds three Volley request
 * queues, each on its own disk cache: main, log and images. Finally it wires the download queue,
 * package info cache, self-update task and push handler together. handleCrash reports an uncaught
 * throwable to Flurry and the event tracker, and appends it to a file on external storage.
 * trimCache cancels queued requests and drops image loader entries below a sequence number.
 */
package com.unicom.android.game;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.flurry.android.FlurryAgent;
import com.unicom.android.game.download.DownloadQueueImpl;
import com.unicom.android.game.packagemanager.PackageInfoCache;
import com.unicom.android.game.providers.GameCenterProvider;
import com.unicom.android.game.services.UnicomDataService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.http.impl.cookie.DateUtils;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import unnamed.ActionBarCallback;
import unnamed.ApiClient;
import unnamed.AppPrefs;
import unnamed.CrashReportHandler;
import unnamed.DefaultPushHandler;
import unnamed.DownloadCallback;
import unnamed.DownloadManager;
import unnamed.DownloadPaths;
import unnamed.DownloadQueue2;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.ListCallback2;
import unnamed.ListenerList;
import unnamed.Logger;
import unnamed.LoginListener;
import unnamed.MonthlyAlarmScheduler;
import unnamed.NotificationHelper;
import unnamed.PackageInstallService;
import unnamed.PrefsStore;
import unnamed.PushHandler;
import unnamed.QueueTask;
import unnamed.RequestSizeFilter;
import unnamed.SelfUpdateTask;
import unnamed.ServiceApi;
import unnamed.UserInfo;
import unnamed.UserProfile;

public class UnicomApp extends Application
{
    /**
     * Assigned in onCreate, so getInstance returns null before the Application has been created.
     */
    private static UnicomApp instance;

    private ListCallback2 eventTracker;
    private ApiClient networkClient;
    private PackageInfoCache packageInfoCache;
    private DownloadQueueImpl downloadQueueImpl;
    private NotificationHelper notificationHelper;
    private PushHandler pushHandler;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue, imageRequestQueue, logRequestQueue;
    private Cache diskCache, imageDiskCache, logDiskCache;
    private PackageInstallService packageInstallService;
    private SelfUpdateTask selfUpdateTask;
    private ActionBarCallback actionBarCallback;
    private LoginListener loginListener;
    private UserInfo userInfo;
    private ListenerList itemListeners;
    private final UserProfile userProfile = new UserProfile();

    public static UnicomApp getInstance()
    {
        return instance;
    }

    /**
     * Each call builds a fresh BasicNetwork over HurlStack, so each of the three request queues
     * gets its own network instance.
     */
    private static Network createSerializer()
    {
        return new BasicNetwork(new HurlStack());
    }

    /**
     * The result of mkdirs is ignored, so the File is returned whether the directory was just made
     * or already existed.
     */
    private File getCacheSubdir(String subdir)
    {
        File cacheDir = new File(getCacheDir(), subdir);
        cacheDir.mkdirs();
        return cacheDir;
    }

    /**
     * Needs app.eventTracker, so this works only after onCreate has created it.
     */
    public static void handleCrash(UnicomApp app, Thread thread, Throwable throwable)
    {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        String appmodule = "<unknown>";
        // Scanning starts at index 2, which skips the first two frames, and Logger frames are
        // passed over. The first other frame gives appmodule, keeping only the text after the last
        // '.' and then after the last '$'. For example, frame com.x.Outer$Inner with method run
        // gives "Inner.run". With three frames or fewer and no match, appmodule stays "<unknown>".
        for (int i = 2; i < stackTrace.length; i++)
        {
            if (stackTrace[i].getClassName().equals(Logger.class.getName()))
            {
                continue;
            }
            String className = stackTrace[i].getClassName();
            className = className.substring(className.lastIndexOf('.') + 1);
            className = className.substring(className.lastIndexOf('$') + 1);
            appmodule = className + "." + stackTrace[i].getMethodName();
            break;
        }
        StringWriter sw = new StringWriter();
        // The PrintWriter flushes automatically, so sw holds the whole trace once printStackTrace
        // returns.
        throwable.printStackTrace(new PrintWriter(sw, true));
        String stacktrace = sw.toString();
        FlurryAgent.onError(thread.toString(), stacktrace, appmodule);
        app.eventTracker.onReportAction(thread.toString(), stacktrace, appmodule,
                Build.MODEL, Build.VERSION.RELEASE);

        try
        {
            File dumpDir = new File(Environment.getExternalStorageDirectory(), "Unicom");
            // Opening in append mode lets each crash add a dated entry after earlier ones in
            // Unicom/crashed.txt. Any IOException is ignored, so the reports above have already
            // gone out even when the file can't be written.
            FileWriter writer = new FileWriter(new File(dumpDir, "crashed.txt"), true);
            writer.write(DateUtils.formatDate(new Date()) + "\n" + stacktrace + "\n");
            sw.close();
            writer.close();
        }
        catch (IOException e)
        {
        }
    }

    public final PushHandler getPushHandler()
    {
        return this.pushHandler;
    }

    public final ListenerList getItemListeners()
    {
        return this.itemListeners;
    }

    public final ApiClient getNetworkClient()
    {
        return this.networkClient;
    }

    public final UserProfile getUserProfile()
    {
        return this.userProfile;
    }

    public final UserInfo getUserInfo()
    {
        return this.userInfo;
    }

    public final PackageInstallService getPackageInstallService()
    {
        return this.packageInstallService;
    }

    public final NotificationHelper getNotificationHelper()
    {
        return this.notificationHelper;
    }

    public final SelfUpdateTask getSelfUpdateTask()
    {
        return this.selfUpdateTask;
    }

    public final PackageInfoCache getPackageInfoCache()
    {
        return this.packageInfoCache;
    }

    public final ImageLoader getImageLoader()
    {
        return this.imageLoader;
    }

    public final ListCallback2 getEventTracker()
    {
        return this.eventTracker;
    }

    /** The provider-backed download records under the queue. */
    public final DownloadManager getDownloadManager()
    {
        // The queue's downloadNotifier is cast here. The same object is handed to DownloadCallback
        // and PackageInfoCache in onCreate.
        return (DownloadManager) this.downloadQueueImpl.downloadNotifier;
    }

    public final DownloadQueue2 getDownloadQueue()
    {
        return this.downloadQueueImpl;
    }

    /**
     * Tells the login listener that a sign-in succeeded. Does nothing when none has been set.
     */
    public final void notifyLoginSuccess()
    {
        if (this.loginListener != null)
        {
            this.loginListener.onSuccess();
        }
    }

    /** The main request queue's sequence number, from which trimCache drains. */
    public final int getSequenceNumber()
    {
        return this.requestQueue.getSequenceNumber();
    }

    /**
     * The main queue's requests are cancelled through RequestSizeFilter, a QueueTask is posted to
     * the image loader's worker, and then matching image loader entries are removed on the calling
     * thread.
     */
    public final void trimCache(int sequenceNumber)
    {
        requestQueue.cancelAll(new RequestSizeFilter(sequenceNumber));

        ImageLoader queue = this.imageLoader;
        queue.worker.post(new QueueTask(queue, sequenceNumber));

        // Drop entries whose request is missing or below the given sequence number
        final List keysToDelete = new ArrayList();
        // Keys are collected first and removed afterwards, so the map isn't changed while its key
        // set is being iterated. With sequenceNumber 10, an entry whose request has sequence 7 is
        // removed, one with 12 is kept, and one with a null request is removed.
        for (String key : queue.entries.keySet())
        {
            if (queue.entries.get(key).request != null && queue.entries.get(key).request.getSequence() >= sequenceNumber) continue;
            keysToDelete.add(key);
        }
        for (String key : (List<String>) keysToDelete)
        {
            queue.entries.remove(key);
        }
    }

    public final void setActionBarCallback(ActionBarCallback callback)
    {
        this.actionBarCallback = callback;
    }

    public final void setLoginListener(LoginListener listener)
    {
        this.loginListener = listener;
    }

    public final void setUserInfo(UserInfo info)
    {
        this.userInfo = info;
    }

    /**
     * Like the setters below, the call is dropped when no action bar callback is registered.
     */
    public final void setActionBarBackEnabled(boolean enabled)
    {
        if (this.actionBarCallback != null)
        {
            this.actionBarCallback.setBackEnabled(enabled);
        }
    }

    public final void setShareContent(boolean enabled, String text)
    {
        if (this.actionBarCallback != null)
        {
            this.actionBarCallback.setShare(enabled, text);
        }
    }

    public final boolean hasInstallPermission()
    {
        // True only when PackageManager reports INSTALL_PACKAGES as granted to this app's own
        // package name.
        return (getPackageManager().checkPermission("android.permission.INSTALL_PACKAGES", getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    public final void setUpBadgeCount(int count)
    {
        if (this.actionBarCallback != null)
        {
            this.actionBarCallback.setUpBadgeCount(count);
        }
    }

    public final void setManageBadgeCount(int count)
    {
        if (this.actionBarCallback != null)
        {
            this.actionBarCallback.setManageBadgeCount(count);
        }
    }

    @Override
    public void onCreate()
    {

        // Runs before super.onCreate, so the provider has the package name before any other
        // startup step.
        GameCenterProvider.setPackageName(getPackageName());

        super.onCreate();

        instance = this;

        // Set before the AppPrefs calls below, which come after it in startup.
        PrefsStore.appContext = this;

        try
        {
            Properties properties = new Properties();
            // If the asset is missing or can't be read, the IOException is ignored and AppPrefs
            // keeps its previous values. A key that is absent from the file makes getProperty
            // return null, which is passed to set.
            InputStream in = getAssets().open("unicom.properties");
            try
            {
                properties.load(in);
            }
            finally
            {
                // The finally block closes the stream even when load throws.
                in.close();
            }
            AppPrefs.channelId.set(properties.getProperty("channel_id"));
            AppPrefs.baseUrl.set(properties.getProperty("base_url"));
            AppPrefs.zteBaseUrl.set(properties.getProperty("zte_base_url"));
            AppPrefs.logBaseUrl.set(properties.getProperty("log_base_url"));
        }
        catch (IOException e)
        {
        }

        this.diskCache = new DiskBasedCache(getCacheSubdir("main"), 1024 * 1024);

        File crashLog = new File(getCacheDir(), "crashed");
        // The handler is installed before any queue is built, so a crash during the rest of
        // startup still reaches it. The crashLog file is passed to the handler, and the check
        // below deletes that file if it is found.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, crashLog));
        // delete() returns true only if the marker existed, so it both detects and consumes it;
        // the disk cache is cleared before requestQueue is built on top of it.
        if (crashLog.delete())
        {
            Logger.info("Clearing cache due to crash on previous run.");
            this.diskCache.clear();
        }

        // The main queue runs two network dispatcher threads over the main 1 MB cache. start()
        // launches its dispatchers.
        this.requestQueue = new RequestQueue(this.diskCache, createSerializer(), 2);
        this.requestQueue.start();

        this.logDiskCache = new DiskBasedCache(getCacheSubdir("log"), 1024 * 1024);
        // The log queue has a single dispatcher thread, so log requests are sent one at a time.
        this.logRequestQueue = new RequestQueue(this.logDiskCache, createSerializer(), 1);
        this.logRequestQueue.start();

        // Built on requestQueue, so it must come after requestQueue.start().
        this.networkClient = new ServiceApi(this.requestQueue);

        this.imageDiskCache = new DiskBasedCache(getCacheSubdir("images"), 4 * 1024 * 1024);
        // The image queue has four dispatcher threads and the largest cache, 4 MB.
        this.imageRequestQueue = new RequestQueue(this.imageDiskCache, createSerializer(), 4);
        this.imageRequestQueue.start();
        this.imageLoader = new ImageLoader(this.imageRequestQueue);

        this.packageInstallService = new PackageInstallService(this);

        // Uses logRequestQueue, so it must follow that queue's start().
        this.eventTracker = new EventTracker(this, this.logRequestQueue, ApiClient.serverHost);
        File externalStorage = Environment.getExternalStorageDirectory();
        // Download files go under <external storage>/Unicom/obb.
        DownloadPaths.baseDirectory = new File(new File(externalStorage, "Unicom"), "obb");
        this.notificationHelper = new NotificationHelper(this);

        // The download queue takes notificationHelper, so notificationHelper has to be built
        // first.
        this.downloadQueueImpl = new DownloadQueueImpl(this, this.notificationHelper);
        this.itemListeners = new ListenerList();
        // The listener is added before itemListeners is passed on, and it shares the queue's task list
        // with PackageInfoCache.
        this.itemListeners.addListener(new DownloadCallback(this.downloadQueueImpl.downloadNotifier));
        // PackageInfoCache is given the listener list, the same downloadNotifier and the network
        // client built above.
        this.packageInfoCache = new PackageInfoCache(getPackageManager(), this.itemListeners, this.downloadQueueImpl.downloadNotifier, this.networkClient);

        this.selfUpdateTask = new SelfUpdateTask(this.downloadQueueImpl, this.networkClient);

        // The push handler gets the same notification helper and download queue that the other
        // services use.
        this.pushHandler = new DefaultPushHandler(this.notificationHelper, this.downloadQueueImpl);

        // Runs on every process start with false as its second argument.
        MonthlyAlarmScheduler.refreshAlarm(this, false);

        // The data service starts only when the openUnipushService preference is true.
        if (AppPrefs.openUnipushService.get().booleanValue())
        {
            UnicomDataService.startDataService();
        }
    }
}
