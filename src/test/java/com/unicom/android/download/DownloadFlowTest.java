package com.unicom.android.download;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.model.GameInfo;
import com.unicom.android.providers.GameCenterProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: a game's download from its button to the installer, the queue, pause and resume, failure. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFlowTest {

    private DownloadTestSupport.ApkServer server;
    private DownloadScheduler manager;

    /** What a download button shows: the states and progress it is told. */
    static class Button implements DownloadListener4 {
        final List<Integer> states = new ArrayList<Integer>();
        DownloadProgress progress;

        public void onStatusChanged(int status) {
            states.add(status);
        }

        public void onInfoChanged(DownloadProgress info) {
            progress = info;
        }
    }

    @Before
    public void setUp() throws Exception {
        DownloadTestSupport.freshDownloads();
        server = new DownloadTestSupport.ApkServer(64 * 1024);
        manager = DownloadManager2.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GameInfo game(int id) {
        GameInfo game = new GameInfo();
        game.productId = String.valueOf(id);
        game.gameName = "Game " + id;
        game.packageName = "com.example.game" + id;
        game.versionName = "1.0";
        game.setApkSize(server.data.length / 1024);
        game.shareUrl = server.url("game" + id + ".apk");
        return game;
    }

    /** Clicks the game's download button with the given action tag. */
    private static void click(GameInfo game, Button button, int tag) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        new DownloadClickListener(RuntimeEnvironment.getApplication(), game, button, "").onClick(view);
    }

    private DownloadStatus status(GameInfo game) {
        DownloadItem item = manager.findById(game.parseProductId());
        return item == null ? null : item.getStatus();
    }

    private static File apk(GameInfo game) {
        return new File(DownloadFiles.resolveDir(game.packageName),
                "main." + game.parseProductId() + "." + game.packageName + ".apk");
    }

    private boolean finished(GameInfo game) {
        for (Object record : manager.getNotifier().getFinishedTasks()) {
            if (((DownloadRecord) record).productId == game.parseProductId()) {
                return true;
            }
        }
        return false;
    }

    private static int storedState(long productId) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(GameCenterProvider.DOWNLOADS_URI,
                new String[] {"state"}, "product_id = ?", new String[] {String.valueOf(productId)}, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void downloadRunsFromTheButtonToACompleteFileWithProgressAndHandsItToTheInstaller() throws Exception {
        PrefKeys.baseUrl.set("127.0.0.1");
        PrefKeys.basePort.set(server.port());
        final GameInfo game = game(101);
        game.shareUrl = null;
        Button button = new Button();
        click(game, button, 2);
        waitFor(() -> finished(game) && storedState(101) == DownloadStatus.SUCCESS.ordinal());

        assertEquals("/game101.apk null", server.requests.get(0));
        assertArrayEquals(server.data, Files.readAllBytes(apk(game).toPath()));
        assertEquals(100, button.progress.percent);
        assertEquals(DownloadStatus.SUCCESS.ordinal(), game.downloadState);
        assertEquals(apk(game).getAbsolutePath(), game.extra);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk(game).getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void twoDownloadsRunAtOnceAndTheOthersStartInTheOrderTheyWereQueued() throws Exception {
        server.hold(2, 1024);
        final List<GameInfo> games = new ArrayList<GameInfo>();
        for (int id = 201; id <= 204; id++) {
            games.add(game(id));
            click(games.get(games.size() - 1), new Button(), 17);
        }
        waitFor(() -> server.requests.size() == 2);
        assertEquals(DownloadStatus.DOWNLOADING, status(games.get(0)));
        assertEquals(DownloadStatus.DOWNLOADING, status(games.get(1)));
        assertEquals(DownloadStatus.QUEUED, status(games.get(2)));
        assertEquals(DownloadStatus.QUEUED, status(games.get(3)));

        server.release();
        waitFor(() -> finished(games.get(0)) && finished(games.get(1)) && finished(games.get(2)) && finished(games.get(3)));
        assertEquals("/game203.apk null", server.requests.get(2));
        assertEquals("/game204.apk null", server.requests.get(3));
    }

    @Test
    public void aPausedDownloadResumesFromTheBytesItSaved() throws Exception {
        final GameInfo game = game(301);
        Button button = new Button();
        server.hold(1, 20 * 1024);
        click(game, button, 17);
        final File temp = DownloadFiles.tempFileFor(game.packageName, 301);
        waitFor(() -> temp.length() == 20 * 1024);

        click(game, button, 5);
        waitFor(() -> storedState(301) == DownloadStatus.PAUSED.ordinal());
        assertEquals(DownloadStatus.PAUSED.ordinal(), game.downloadState);
        assertNull(manager.findById(301));
        server.release();

        click(game, button, 6);
        waitFor(() -> finished(game));
        assertEquals("/game301.apk bytes=20480-", server.requests.get(server.requests.size() - 1));
        assertArrayEquals(server.data, Files.readAllBytes(apk(game).toPath()));
    }

    @Test
    public void aDownloadWhoseRecordExpiredFailsAndIsDropped() throws Exception {
        ContentValues row = new ContentValues();
        row.put("product_id", 401);
        row.put("app_name", "Old");
        row.put("package_name", "com.example.old");
        row.put("download_url", server.url("old.apk"));
        row.put("total_bytes", server.data.length);
        row.put("state", DownloadStatus.PAUSED.ordinal());
        row.put("start_time", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        row.put("download_source", "");
        row.put("path_source", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        DownloadTestSupport.freshDownloads();
        manager = DownloadManager2.getInstance();
        waitFor(() -> manager.getNotifier().getTaskRecord(401) != null);

        GameInfo game = game(401);
        game.packageName = "com.example.old";
        Button button = new Button();
        click(game, button, 6);
        waitFor(() -> storedState(401) == -1);

        assertNull(manager.findById(401));
        assertEquals(-1, manager.getNotifier().getTaskState(401));
        assertEquals(Integer.valueOf(-1), button.states.get(button.states.size() - 1));
        assertTrue(server.requests.isEmpty());
        assertFalse(finished(game));
    }
}
