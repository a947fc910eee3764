package com.unicom.android.download;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.unicom.stub.server.ApiServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** Shared by the download, manager and receiver tests. */
public final class DownloadTestSupport {

    private DownloadTestSupport() {
    }

    /**
     * The app keeps its download store, caches and helpers in static singletons that the
     * application creates; each test gets fresh ones bound to its own application, free space,
     * mounted storage and a connected Wi-Fi network; the stand-in server serves the APKs.
     */
    public static void freshDownloads() throws Exception {
        ApiServer.start(18080);
        forget();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        for (java.io.File dir : new java.io.File[] {Environment.getExternalStorageDirectory(),
                Environment.getDataDirectory(), Environment.getDownloadCacheDirectory()}) {
            ShadowStatFs.registerStats(dir, 1000000, 1000000, 1000000);
        }
    }

    /** Drops those singletons; after a test too, so that its downloads stay out of the next test. */
    public static void forget() throws Exception {
        for (String name : new String[] {"download.DownloadManager2", "packagemanager.PackageEventDispatcher",
                "packagemanager.PackageInfoCache", "downloadextool.DownloadResumer", "cache.DatabaseHelper",
                "log.NotificationHelper", "downloadextool.SilentUpdateManager", "manager.appdata.AppUpdateManager",
                "manager.appdata.AppUpdateData", "manager.appdata.AppDataCache"}) {
            Field f = Class.forName("com.unicom.android." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds; downloads run on real threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // the clock moves on as on a device, so delayed deliveries (Volley's image batches) arrive
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in server serves at the path, as the test sees it. */
    public static byte[] served(String path) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:18080" + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
