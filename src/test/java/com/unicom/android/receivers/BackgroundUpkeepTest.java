package com.unicom.android.receivers;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadTestSupport;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.head.WoGameService;
import com.unicom.android.providers.GameCenterProvider;
import com.valronor.openvpnshell.component.ManageService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wi-Fi resumes an interrupted download from the bytes it already has; package removals are tracked. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUpkeepTest {

    @Before
    public void setUp() throws Exception {
        DownloadTestSupport.freshDownloads();
    }

    @After
    public void tearDown() throws Exception {
        DownloadTestSupport.forget();
    }

    @Test
    public void wifiResumesAnInterruptedDownloadFromItsSavedOffset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put("product_id", 501);
        row.put("app_name", "Resumed");
        row.put("package_name", "com.example.resumed");
        row.put("download_url", "http://127.0.0.1:18080/wogame/apk/1001.apk");
        row.put("current_bytes", 16 * 1024);
        row.put("total_bytes", 200 * 1024);
        row.put("state", DownloadStatus.PAUSED.ordinal());
        row.put("start_time", System.currentTimeMillis());
        row.put("download_source", "");
        row.put("path_source", "");
        app.getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        DownloadFiles.resolveDir("com.example.resumed").mkdirs();
        // the bytes saved before the interruption, told apart from the server's by their value
        byte[] saved = new byte[16 * 1024];
        Arrays.fill(saved, (byte) 0x55);
        try (FileOutputStream out = new FileOutputStream(DownloadFiles.tempFileFor("com.example.resumed", 501))) {
            out.write(saved);
        }
        final DownloadScheduler manager = DownloadManager2.getInstance();
        waitFor(() -> manager.getNotifier().getTaskRecord(501) != null);

        PrefKeys.bootTermsIsHave.set(true);
        // the test setup connected Wi-Fi; the manifest's receivers of network changes are told
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        boolean declared = false;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(change, 0)) {
            declared |= TosAckedReceiver.class.getName().equals(info.activityInfo.name);
        }
        assertTrue(declared);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        // the VPN shell's SystemReceiver, told too, starts its ManageService, which is not running
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !ManageService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);

        waitFor(() -> manager.getNotifier().getFinishedTasks().size() == 1);
        File apk = new File(DownloadFiles.resolveDir("com.example.resumed"), "main.501.com.example.resumed.apk");
        byte[] served = DownloadTestSupport.served("/wogame/apk/1001.apk");
        System.arraycopy(saved, 0, served, 0, saved.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aRemovedPackageDropsItsDownloadBeforeTheManagerHasEverLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put("product_id", 502);
        row.put("app_name", "Removed");
        row.put("package_name", "com.example.removed");
        row.put("total_bytes", 2048);
        row.put("state", DownloadStatus.SUCCESS.ordinal());
        row.put("download_source", "");
        row.put("path_source", "");
        app.getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        final DownloadScheduler manager = DownloadManager2.getInstance();
        waitFor(() -> manager.getNotifier().getFinishedTasks().size() == 1);
        Robolectric.buildService(WoGameService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.removed")));
        waitFor(() -> manager.getNotifier().getFinishedTasks().isEmpty());
    }
}
