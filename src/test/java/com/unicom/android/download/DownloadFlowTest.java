package com.unicom.android.download;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.head.WoGameService;
import com.unicom.android.manager.ManagerActivity;
import com.unicom.android.manager.appdata.AppUpdateManager;
import com.unicom.android.manager.managertool.AppInformation;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.providers.GameCenterProvider;
import com.unicom.stub.server.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game's download from its button to the installer and 打开, the queue, pause and resume, failure. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFlowTest {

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
        manager = DownloadManager2.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        DownloadTestSupport.forget();
    }

    /** A game of the stand-in server's data (apk_size 200 + 16 * (id - 1001) KB). */
    private static GameInfo game(int id) {
        GameInfo game = new GameInfo();
        game.productId = String.valueOf(id);
        game.gameName = "Game " + id;
        game.packageName = "com.demo.game" + id;
        game.versionName = "1.0";
        game.setApkSize(200 + 16 * (id - 1001));
        game.shareUrl = "http://127.0.0.1:18080/wogame/apk/" + id + ".apk";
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
        // the app's service, running from the start once the terms are accepted; the manager is never opened
        Robolectric.buildService(WoGameService.class).create();
        final GameInfo game = game(1001);
        game.shareUrl = null;
        game.flowDownload = 30; // the game's flow task; a logged-in user earns its flow once it is downloaded
        PrefKeys.loginState.set(true);
        final String user = "4" + System.nanoTime() % 100000;
        PrefKeys.userId.set(user);
        Button button = new Button();
        click(game, button, 2);
        waitFor(() -> finished(game) && storedState(1001) == DownloadStatus.SUCCESS.ordinal());
        waitFor(() -> ApiServer.start(18080).t("tasks_done").toString().contains("\"user_id\":\"" + user + "\",\"product_id\":\"1001\""));

        assertArrayEquals(DownloadTestSupport.served("/wogame/apk/1001.apk"), Files.readAllBytes(apk(game).toPath()));
        assertEquals(100, button.progress.percent);
        assertEquals(DownloadStatus.SUCCESS.ordinal(), game.downloadState);
        assertEquals(apk(game).getAbsolutePath(), game.extra);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk(game).getAbsolutePath(), install.getData().getPath());

        // the installer adds the package: the button turns to 打开 and the app list reloads with it
        PackageInfo installed = new PackageInfo();
        installed.packageName = game.packageName;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = game.packageName;
        installed.applicationInfo.sourceDir = apk(game).getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        final List<String> listed = new ArrayList<String>();
        AppUpdateManager.getInstance().addListener((updates, apps) -> {
            for (Object app : apps) {
                listed.add(((AppInformation) app).getPackageName());
            }
        });
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + game.packageName)));
        waitFor(() -> listed.contains(game.packageName));
        assertEquals(Integer.valueOf(DownloadStatus.INSTALLED.ordinal()), button.states.get(button.states.size() - 1));
        assertEquals(DownloadStatus.INSTALLED.ordinal(), storedState(1001));
    }

    @Test
    public void twoRunAtOnceAPausedOneGivesItsPlaceToTheFirstQueuedAndResumes() throws Exception {
        final List<GameInfo> games = new ArrayList<GameInfo>();
        Button first = new Button();
        // The stand-in answers under its lock: while the test holds it, started downloads wait for their answer.
        synchronized (ApiServer.start(18080)) {
            for (int id = 1002; id <= 1005; id++) {
                games.add(game(id));
                click(games.get(games.size() - 1), games.size() == 1 ? first : new Button(), 17);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(DownloadStatus.DOWNLOADING, status(games.get(0)));
            assertEquals(DownloadStatus.DOWNLOADING, status(games.get(1)));
            assertEquals(DownloadStatus.QUEUED, status(games.get(2)));
            assertEquals(DownloadStatus.QUEUED, status(games.get(3)));

            click(games.get(0), first, 5);
            waitFor(() -> storedState(1002) == DownloadStatus.PAUSED.ordinal());
            assertEquals(DownloadStatus.PAUSED.ordinal(), games.get(0).downloadState);
            assertNull(manager.findById(1002));
            assertEquals(DownloadStatus.DOWNLOADING, status(games.get(2)));
            assertEquals(DownloadStatus.QUEUED, status(games.get(3)));
        }
        waitFor(() -> finished(games.get(1)) && finished(games.get(2)) && finished(games.get(3)));
        assertFalse(finished(games.get(0)));

        click(games.get(0), first, 6);
        waitFor(() -> finished(games.get(0)));
        assertArrayEquals(DownloadTestSupport.served("/wogame/apk/1002.apk"), Files.readAllBytes(apk(games.get(0)).toPath()));
    }

    @Test
    public void aDownloadWhoseRecordExpiredFailsAndIsDropped() throws Exception {
        ContentValues row = new ContentValues();
        row.put("product_id", 1006);
        row.put("app_name", "Old");
        row.put("package_name", "com.demo.game1006");
        row.put("download_url", "http://127.0.0.1:18080/wogame/apk/1006.apk");
        row.put("total_bytes", 280 * 1024);
        row.put("state", DownloadStatus.PAUSED.ordinal());
        row.put("start_time", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        row.put("download_source", "");
        row.put("path_source", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        DownloadTestSupport.freshDownloads();
        manager = DownloadManager2.getInstance();
        waitFor(() -> manager.getNotifier().getTaskRecord(1006) != null);

        GameInfo game = game(1006);
        Button button = new Button();
        click(game, button, 6);
        waitFor(() -> storedState(1006) == -1);

        assertNull(manager.findById(1006));
        assertEquals(-1, manager.getNotifier().getTaskState(1006));
        assertEquals(Integer.valueOf(-1), button.states.get(button.states.size() - 1));
        assertFalse(finished(game));
    }

    @Test
    public void aDownloadFromAButtonBoundWithNoSourceCompletesAndGoesToTheInstaller() throws Exception {
        // a button hands on the page it was bound with as the download's path source; some are bound with none
        final GameInfo game = game(1007);
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(2);
        Button button = new Button();
        new DownloadClickListener(RuntimeEnvironment.getApplication(), game, button, null).onClick(view);
        waitFor(() -> finished(game) && storedState(1007) == DownloadStatus.SUCCESS.ordinal());

        assertArrayEquals(DownloadTestSupport.served("/wogame/apk/1007.apk"), Files.readAllBytes(apk(game).toPath()));
        assertEquals(Integer.valueOf(DownloadStatus.SUCCESS.ordinal()), button.states.get(button.states.size() - 1));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk(game).getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void aDownloadAddressReplyThatIsNotJsonClearsThePendingMark() throws Exception {
        // a proxy or portal on the way answers the address request with a page of its own
        DownloadController controller = DownloadController.init(null);
        controller.scheduler.addPending(1001);
        new UrlResponseHandler(controller, new RequestStarter(), "1", game(1001), StatConstants.DOWNLOAD_TYPE_DOWNLOAD)
                .handleResponse("<html>502 Bad Gateway</html>");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(controller.scheduler.isPending(1001));
    }

    @Test
    public void theManagerScreenOnceClosedLeavesNoListenerOnTheQueue() throws Exception {
        int listeners = ((DownloadManager2) manager).listeners.size();
        Robolectric.buildActivity(ManagerActivity.class).setup().destroy();
        assertEquals(listeners, ((DownloadManager2) manager).listeners.size());
    }
}
