/*
 * Runs a started background service that queues each start request onto a private worker
 * HandlerThread, and starts and stops the push client. startDataService scans the running services
 * by this class's name and calls startService only when none matches; stopDataService stops the
 * PushClient first and then the service. onCreate builds the worker looper, a ShutdownHandler
 * bound to it and a ServiceHandler on the main looper, and fetches the app's PushHandler. onStart
 * needs onCreate to have run, because it posts to that worker handler. The static getters hand the
 * PushHandler and the main handler to other classes, and initAgent separately sets up and starts
 * the PushClient.
 */
package com.unicom.android.game.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.unicom.android.game.UnicomApp;

import java.util.Iterator;

import unnamed.AppContextHolder;
import unnamed.LogUtil;
import unnamed.PushClient;
import unnamed.PushHandler;
import unnamed.ServiceHandler;
import unnamed.ServiceNotifier;
import unnamed.ShutdownHandler;

public class UnicomDataService extends Service {
    private PushHandler pushHandler;

    private String serviceName;

    /**
     * Set true in onCreate; onStartCommand reads it to choose START_STICKY over START_NOT_STICKY.
     */
    private boolean started;

    /**
     * The handler, looper and main-handler fields are assigned in onCreate and read from later
     * callbacks; volatile makes those writes visible to any thread that reads them.
     */
    private volatile ShutdownHandler workerHandler;

    private volatile Looper workerLooper;

    private volatile ServiceHandler mainHandler;

    public UnicomDataService() {
        this("UnicomDataService");
    }

    public UnicomDataService(String name) {
        super();
        this.serviceName = name;
    }

    public static PushHandler getPushHandler(UnicomDataService dataService) {
        return dataService.pushHandler;
    }

    public static ServiceHandler getMainHandler(UnicomDataService dataService) {
        return dataService.mainHandler;
    }

    public static void startDataService() {
        UnicomApp app = UnicomApp.getInstance();
        // Creates the shared AppContextHolder from the application on first use, so the
        // running-service lookup below always has a context.
        if (AppContextHolder.instance == null) {
            AppContextHolder.instance = new AppContextHolder(app);
        }
        AppContextHolder holder = AppContextHolder.instance;
        String name = UnicomDataService.class.getName();
        // look for this service among the running services
        boolean running = false;
        if (!TextUtils.isEmpty(name)) {
            // Asking for Integer.MAX_VALUE entries lists every running service; if the name were
            // empty, running would stay false and the service would be started without a scan.
            Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager) holder.appContext
                    .getSystemService("activity"))
                    .getRunningServices(Integer.MAX_VALUE).iterator();
            while (iterator.hasNext()) {
                if (name.equals(iterator.next().service.getClassName())) {
                    running = true;
                    break;
                }
            }
        }
        // A running service is left alone, so calling this again does not queue another start
        // message on the worker thread.
        if (!running) {
            Intent intent = new Intent();
            intent.setClass(UnicomApp.getInstance(), UnicomDataService.class);
            UnicomApp.getInstance().startService(intent);
        }
    }

    public static void stopDataService() {
        // The push client is stopped before the service so it is no longer running once the
        // service goes away.
        PushClient.getInstance().stop();

        Intent intent = new Intent();
        intent.setClass(UnicomApp.getInstance(), UnicomDataService.class);
        UnicomApp.getInstance().stopService(intent);
    }

    public final void initAgent() {
        // initInstance must come first: initLogger and start are called on the instance it sets
        // up, and the ServiceNotifier wraps this service.
        PushClient.initInstance(this.getApplicationContext(),
                new ServiceNotifier(this));
        PushClient.getInstance().initLogger();
        PushClient.getInstance().start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.started = true;
        LogUtil.context = getApplicationContext();
        // With the default constructor the thread is named "UnicomDataService[UnicomDataService]".
        HandlerThread thread = new HandlerThread("UnicomDataService["
                + this.serviceName + "]");
        thread.start();
        // HandlerThread.getLooper blocks until the new thread's looper exists, so the handler
        // below is always given a live looper.
        this.workerLooper = thread.getLooper();
        this.workerHandler = new ShutdownHandler(this, this.workerLooper);
        this.mainHandler = new ServiceHandler(this, getMainLooper());
        this.pushHandler = UnicomApp.getInstance().getPushHandler();
    }

    @Override
    public void onDestroy() {
        // Looper.quit discards any messages still queued, so start requests that have not been
        // handled yet are dropped.
        this.workerLooper.quit();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Each start request becomes a message carrying startId in arg1 and the Intent in obj, and
        // it is handled on the worker thread, not the main thread.
        Message msg = this.workerHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        this.workerHandler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Routes every start through onStart, so both entry points feed the same worker queue.
        onStart(intent, startId);
        return this.started ? START_STICKY : START_NOT_STICKY;
    }
}
