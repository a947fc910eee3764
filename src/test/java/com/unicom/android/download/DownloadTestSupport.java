package com.unicom.android.download;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
     * mounted storage and a connected Wi-Fi network.
     */
    public static void freshDownloads() throws Exception {
        for (String name : new String[] {"download.DownloadManager2", "packagemanager.PackageEventDispatcher",
                "packagemanager.PackageInfoCache", "downloadextool.DownloadResumer", "cache.DatabaseHelper",
                "log.NotificationHelper", "downloadextool.SilentUpdateManager", "manager.appdata.AppUpdateManager",
                "manager.appdata.AppUpdateData", "manager.appdata.AppDataCache"}) {
            Field f = Class.forName("com.unicom.android." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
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

    /** Runs the main looper until the condition holds; downloads run on real threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers getDownLoadUrl.do with a file URL, and serves the same file at every other path,
     * honouring "Range: bytes=N-"; the next held responses send some bytes and then wait until
     * release.
     */
    public static final class ApkServer {
        public final byte[] data;
        public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        private final HttpServer server;
        private final AtomicInteger held = new AtomicInteger();
        private volatile CountDownLatch gate = new CountDownLatch(0);
        private volatile int holdCount;
        private volatile int holdAfter;

        public ApkServer(int size) throws IOException {
            data = new byte[size];
            new Random(size).nextBytes(data);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", this::serve);
            server.start();
        }

        public String url(String name) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
        }

        public void hold(int count, int afterBytes) {
            held.set(0);
            holdCount = count;
            holdAfter = afterBytes;
            gate = new CountDownLatch(1);
        }

        public void release() {
            gate.countDown();
        }

        public void stop() {
            gate.countDown();
            server.stop(0);
        }

        public int port() {
            return server.getAddress().getPort();
        }

        private void serve(HttpExchange ex) throws IOException {
            if (ex.getRequestURI().getPath().endsWith("/wogame/getDownLoadUrl.do")) {
                // the API's answer: where the game's APK is
                String query = ex.getRequestURI().getQuery();
                String id = query.replaceAll(".*productIndex=(\\d+).*", "$1");
                byte[] body = ("{\"result\":0,\"productIndex\":\"" + id + "\",\"downURL\":\""
                        + url("game" + id + ".apk") + "\"}").getBytes("UTF-8");
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
                return;
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            requests.add(ex.getRequestURI().getPath() + " " + range);
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
            ex.getResponseHeaders().set("ETag", "\"apk\"");
            if (from > 0) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            }
            ex.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from);
            try (OutputStream out = ex.getResponseBody()) {
                int start = from;
                if (held.getAndIncrement() < holdCount) {
                    out.write(data, from, holdAfter);
                    out.flush();
                    gate.await(20, TimeUnit.SECONDS);
                    start = from + holdAfter;
                }
                out.write(data, start, data.length - start);
            } catch (InterruptedException | IOException e) {
                // the client went away
            }
        }
    }
}
