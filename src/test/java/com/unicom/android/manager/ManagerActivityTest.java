package com.unicom.android.manager;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadTestSupport;
import com.unicom.android.game.R;
import com.unicom.android.game.activities.SplashActivity;
import com.unicom.android.head.WoGameService;
import com.unicom.android.layout.PlayTabContainer;
import com.unicom.android.manager.appdata.AppUpdateManager;
import com.unicom.android.providers.GameCenterProvider;
import com.unicom.android.tabflow.FlowMainCenter;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The manager lists finished downloads, hands them to the installer, lists updates, switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class ManagerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        DownloadTestSupport.freshDownloads();
    }

    @After
    public void tearDown() throws Exception {
        DownloadTestSupport.forget();
    }

    private ManagerActivity open(int tab) {
        Intent intent = new Intent(app, ManagerActivity.class).putExtra("INTENT_KEY_TAB_INDEX", tab);
        return Robolectric.buildActivity(ManagerActivity.class, intent).setup().get();
    }

    /** The row of the list whose view shows the text in the given child. */
    private static View row(ListView list, int textId, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, list);
            TextView label = (TextView) view.findViewById(textId);
            if (label != null && text.equals(label.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void aFinishedDownloadIsListedAndItsInstallGoesToTheInstaller() throws Exception {
        File apk = new File(app.getFilesDir(), "finished.apk");
        Files.write(apk.toPath(), new byte[2048]);
        ContentValues row = new ContentValues();
        row.put("product_id", 601);
        row.put("app_name", "Finished Game");
        row.put("package_name", "com.example.finished");
        row.put("total_bytes", 2048);
        row.put("state", DownloadStatus.SUCCESS.ordinal());
        row.put("destination_path", apk.getPath());
        row.put("download_source", "");
        row.put("path_source", "");
        app.getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        final DownloadScheduler manager = DownloadManager2.getInstance();
        waitFor(() -> manager.getNotifier().getFinishedTasks().size() == 1);

        ManagerActivity activity = open(0);
        View card = row((ListView) activity.findViewById(R.id.list_view), R.id.download_item_title, "Finished Game");
        assertNotNull(card);
        TextView action = (TextView) card.findViewById(R.id.action_pack_text);
        assertEquals("安装", action.getText().toString());
        action.performClick();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void anInstalledPackageWithANewerVersionIsListedOnceAsAnUpdateAndTheTabsSwitch() throws Exception {
        // from the start, past the terms: the splash and the service it starts, as on a device
        PrefKeys.bootTermsIsHave.set(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildService(WoGameService.class, shadowOf(app).getNextStartedService()).create();
        // the stand-in server's app-store agent (batchVersionUpgrade on base_url/base_port) has version code 11
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.demo.moyu";
        installed.versionCode = 1;
        installed.versionName = "1.0";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.nonLocalizedLabel = "魔域传说";
        installed.applicationInfo.sourceDir = app.getPackageCodePath();
        shadowOf(app.getPackageManager()).installPackage(installed);
        final int[] reloads = {0};
        AppUpdateManager.getInstance().addListener((updates, apps) -> reloads[0]++);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.moyu")));
        waitFor(() -> reloads[0] > 0);

        final ManagerActivity activity = open(1);
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && row(list, R.id.rl_myapp_name, "魔域传说") != null);

        assertNotNull(row(list, R.id.tv_title, "可更新(1)"));
        View update = row(list, R.id.rl_myapp_name, "魔域传说");
        assertEquals("1.0 ->", ((TextView) update.findViewById(R.id.tv_myapp_version)).getText().toString());
        assertEquals("1.1.0", ((TextView) update.findViewById(R.id.tv_updateversion)).getText().toString());

        // each tab, wrapped by its badge, shows its page and takes the selected colour
        ViewGroup strip = ((PlayTabContainer) activity.findViewById(R.id.pager_tab_container)).getPlayTabStrip();
        TextView updateBadge = (TextView) ((ViewGroup) strip.getChildAt(1)).getChildAt(1);
        assertEquals(View.VISIBLE, updateBadge.getVisibility());
        assertEquals("1", updateBadge.getText().toString());
        for (int i = strip.getChildCount() - 1; i >= 0; i--) {
            TextView tab = (TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(0);
            tab.performClick();
            assertEquals(i, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
            assertEquals(activity.getResources().getColor(R.color.pager_tab_text_color), tab.getCurrentTextColor());
        }
    }

    @Test
    public void withNoUpdatesAReplacedPackageLeavesTheTitleBadgeAtTheDownloadCount() throws Exception {
        // one paused download, and the one installed game is at the server's version: no update
        ContentValues row = new ContentValues();
        row.put("product_id", 1003);
        row.put("app_name", "开心消消乐园");
        row.put("package_name", "com.demo.xiaoxiao");
        row.put("download_url", "http://127.0.0.1:18080/wogame/apk/1003.apk");
        row.put("total_bytes", 232 * 1024);
        row.put("state", DownloadStatus.PAUSED.ordinal());
        row.put("start_time", System.currentTimeMillis());
        row.put("download_source", "");
        row.put("path_source", "");
        app.getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        Robolectric.buildService(WoGameService.class).create(); // the app's service, as from the start
        waitFor(() -> DownloadManager2.getInstance().getNotifier().countAll() == 1);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.demo.moyu";
        installed.versionCode = 11;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.sourceDir = app.getPackageCodePath();
        shadowOf(app.getPackageManager()).installPackage(installed);
        final int[] reloads = {0};
        AppUpdateManager.getInstance().addListener((updates, apps) -> reloads[0]++);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.moyu")));
        waitFor(() -> reloads[0] > 0);

        // the 流量 tab's title bar counts updates and downloads; a package replaced recounts the updates
        FlowMainCenter flow = Robolectric.buildActivity(FlowMainCenter.class).setup().get();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.demo.moyu")));
        waitFor(() -> true);
        TextView badge = (TextView) flow.findViewById(R.id.badge_red_2);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void theUpdateAlarmPostsTheZeroTrafficNoticeForInstalledGamesWhoseIconIsNoBitmap() throws Exception {
        // three downloads paused, so the alarm notifies from local data, and three zero-traffic ones finished
        for (int i = 1; i <= 6; i++) {
            ContentValues row = new ContentValues();
            row.put("product_id", 700 + i);
            row.put("app_name", "Game " + i);
            row.put("package_name", "com.example.game" + i);
            row.put("total_bytes", 2048);
            row.put("state", (i <= 3 ? DownloadStatus.PAUSED : DownloadStatus.SUCCESS).ordinal());
            row.put("download_source", "");
            row.put("path_source", i <= 3 ? "" : StatConstants.WHISPER_DOWNLOAD_SOURCE);
            app.getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        }
        final DownloadScheduler manager = DownloadManager2.getInstance();
        waitFor(() -> manager.getNotifier().countAll() == 3 && manager.getNotifier().getFinishedTasks().size() == 3);
        // the finished ones installed, each with the system's default icon: an adaptive icon, not a bitmap
        for (int i = 4; i <= 6; i++) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = "com.example.game" + i;
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = installed.packageName;
            installed.applicationInfo.sourceDir = app.getPackageCodePath();
            shadowOf(app.getPackageManager()).installPackage(installed);
        }

        // the update alarm fires (the special channel's delayed one; the daily one also waits for daytime)
        app.sendBroadcast(new Intent("com.unicom.android.game.specialchanneldelayupdate"));
        waitFor(() -> true);
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(99);
        assertNotNull(notice);
        assertEquals("您有3款应用已完成零流量下载", notice.tickerText.toString());
    }

    @Test
    public void anUpdateCheckThatGetsNoAnswerStillListsTheInstalledGames() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.demo.moyu";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.nonLocalizedLabel = "魔域传说";
        installed.applicationInfo.sourceDir = app.getPackageCodePath();
        shadowOf(app.getPackageManager()).installPackage(installed);
        PrefKeys.basePort.set(18081); // the app-store agent's port: nothing answers there

        final ListView list = (ListView) open(1).findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && row(list, R.id.rl_myapp_name, "魔域传说") != null);
    }

    @Test
    public void aClosedManagerIsToldNoMoreDownloadCounts() throws Exception {
        ContentValues row = new ContentValues();
        row.put("product_id", 1003);
        row.put("app_name", "开心消消乐园");
        row.put("package_name", "com.demo.xiaoxiao");
        row.put("total_bytes", 232 * 1024);
        row.put("state", DownloadStatus.PAUSED.ordinal());
        row.put("download_source", "");
        row.put("path_source", "");
        app.getContentResolver().insert(GameCenterProvider.DOWNLOADS_URI, row);
        waitFor(() -> DownloadManager2.getInstance().getNotifier().countAll() == 1);
        ActivityController<ManagerActivity> screen = Robolectric.buildActivity(ManagerActivity.class).setup();
        ViewGroup strip = ((PlayTabContainer) screen.get().findViewById(R.id.pager_tab_container)).getPlayTabStrip();
        TextView badge = (TextView) ((ViewGroup) strip.getChildAt(0)).getChildAt(1);
        assertEquals("1", badge.getText().toString());

        screen.destroy();
        DownloadManager2.getInstance().cancel(1003, "com.demo.xiaoxiao"); // the paused download is deleted
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
