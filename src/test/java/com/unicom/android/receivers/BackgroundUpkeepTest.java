package com.unicom.android.receivers;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadTestSupport;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.providers.GameCenterProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: when Wi-Fi connects, an interrupted download resumes from the bytes it already has. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUpkeepTest {

    private DownloadTestSupport.ApkServer server;

    @Before
    public void setUp() throws Exception {
        DownloadTestSupport.freshDownloads();
        server = new DownloadTestSupport.ApkServer(48 * 1024);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wifiResumesAnInterruptedDownloadFromItsSavedOffset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put("product_id", 501);
        row.put("app_name", "Resumed");
        row.put("package_name", "com.example.resumed");
        row.put("download_url", server.url("resumed.apk"));
        row.put("current_bytes", 16 * 1024);
        row.put("total_bytes", server.data.length);
        row.put("state", DownloadStatus.PAUSED.ordinal());
        row.put("start_time", System.currentTimeMillis());
        row.put("download_source", "");
        row.put("path_source", "");
        app.getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        DownloadFiles.resolveDir("com.example.resumed").mkdirs();
        try (FileOutputStream out = new FileOutputStream(DownloadFiles.tempFileFor("com.example.resumed", 501))) {
            out.write(Arrays.copyOf(server.data, 16 * 1024));
        }
        final DownloadScheduler manager = DownloadManager2.getInstance();
        waitFor(() -> manager.getNotifier().getTaskRecord(501) != null);

        PrefKeys.bootTermsIsHave.set(true);
        // the test setup connected Wi-Fi; the manifest's receiver of network changes is told
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        boolean declared = false;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(change, 0)) {
            declared |= TosAckedReceiver.class.getName().equals(info.activityInfo.name);
        }
        assertTrue(declared);
        new TosAckedReceiver().onReceive(app, change);

        waitFor(() -> manager.getNotifier().getFinishedTasks().size() == 1);
        assertEquals(Arrays.asList("/resumed.apk bytes=16384-"), server.requests);
        File apk = new File(DownloadFiles.resolveDir("com.example.resumed"), "main.501.com.example.resumed.apk");
        assertArrayEquals(server.data, Files.readAllBytes(apk.toPath()));
    }
}
