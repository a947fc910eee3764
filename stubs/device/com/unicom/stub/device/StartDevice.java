/*
 * Stand-in for the Android device: it is not part of the app. Under Robolectric it starts the stand-in
 * server, boots the app as the manifest declares it (ApplicationTool, then the launcher intent to
 * SplashActivity), lets the person's first-start taps happen (guide page, terms, back on the update
 * offered, closing the entry banner), follows the activities the app starts until the main screen shows
 * with its entry banner closed, hosts each of the five
 * tabs' activities as the tab host would, and prints the text each tab shows.
 * Then it runs as a device does (fires the alarms that are due, runs the services the app starts) until
 * a push message shows, prints it and opens the page its tap opens.
 * Run by the README's start command: mvn -q test -Dtest=StartDevice -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.unicom.stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.unicom.android.game.MainActivity;
import com.unicom.android.game.R;
import com.unicom.android.game.activities.SplashActivity;
import com.unicom.android.login.UpdateDialog;
import com.unicom.stub.server.ApiServer;
import com.valronor.openvpnshell.component.ManageService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class StartDevice {

    private static boolean bannerClosed;

    @Test
    public void start() throws Exception {
        ApiServer.start(Integer.getInteger("server.port", 18080));
        connectTheVpnService();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.unicom.android.game", SplashActivity.class.getName());
        Activity current = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int step = 0; step < 400 && !(current instanceof MainActivity && bannerClosed); step++) {
            tapThroughFirstStart(current);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                current = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            }
        }
        if (!(current instanceof MainActivity)) {
            throw new IllegalStateException("the main screen did not show");
        }
        System.out.println("== entry banner: " + (bannerClosed ? "shown and closed" : "none shown"));
        MainActivity main = (MainActivity) current;
        for (int tab = 0; tab < MainActivity.tabViews.length; tab++) {
            MainActivity.tabViews[tab].performClick();
            Activity shown = showTab(main);
            settle();
            StringBuilder out = new StringBuilder();
            collect(shown.getWindow().getDecorView(), out);
            System.out.println("== tab " + (tab + 1) + ": " + text(MainActivity.tabViews[tab].findViewById(R.id.item_name))
                    + " (" + shown.getClass().getSimpleName() + ")" + out);
        }
        showPush(main.getApplication());
    }

    /** Waits, as the device runs, for the push message the app shows, prints it, and taps it (opens its page). */
    private static void showPush(Application app) throws Exception {
        Device device = new Device(app);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 400 && messages(notifications).isEmpty(); i++) {
            device.step();
            Thread.sleep(100);
        }
        for (Notification shown : messages(notifications)) {
            StringBuilder out = new StringBuilder("\n  ").append(shown.tickerText);
            Intent open = shadowOf(shown.contentIntent).getSavedIntent();
            Activity page = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                    .setup().get();
            settle();
            out.append("\n  (tap) ").append(page.getClass().getSimpleName());
            collect(page.getWindow().getDecorView(), out);
            System.out.println("== push notification:" + out);
        }
    }

    /** The notifications that open something when tapped (the foreground services' own ones don't). */
    private static List<Notification> messages(NotificationManager notifications) {
        List<Notification> shown = new ArrayList<>(shadowOf(notifications).getAllNotifications());
        shown.removeIf(n -> n.contentIntent == null);
        return shown;
    }

    /**
     * What the device does while the app runs and Robolectric only records: fires the alarms that are
     * due, and runs the services the app starts.
     */
    public static class Device {
        private final Application app;
        private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        private int startId;

        public Device(Application app) {
            this.app = app;
        }

        public void step() throws Exception {
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                long now = alarm.getType() >= AlarmManager.ELAPSED_REALTIME_WAKEUP ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
                if (alarm.getTriggerAtMs() <= now) {
                    alarms.fireAlarm(alarm);
                }
            }
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                String name = start.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create());
                }
                services.get(name).withIntent(start).startCommand(0, ++startId);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * What Android does for the bindService of the application's start (OpenVpnSys), which Robolectric
     * answers with no service: creates ManageService and hands each bound connection its binder.
     */
    private static void connectTheVpnService() {
        shadowOf(Looper.getMainLooper()).idle(); // Robolectric's own answer first
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ManageService.class);
        IBinder binder = Robolectric.buildService(ManageService.class, intent).create().get().onBind(intent);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(intent.getComponent(), binder);
        }
    }

    /**
     * What Android's ActivityGroup does for the tab host (Robolectric's TabHost keeps only the tab specs):
     * starts the selected tab's activity from its content intent and makes it the group's current one.
     */
    private static Activity showTab(MainActivity main) throws Exception {
        TabHost tabs = (TabHost) main.findViewById(R.id.tabhost);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs).getCurrentTabSpec());
        Intent intent = spec.getContentAsIntent();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity tab = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(main).setCurrentActivity(tab);
        return tab;
    }

    /** What a person does on the first start: leave the guide pages, accept the terms, decline the update offered (back), close the entry banner. */
    private static void tapThroughFirstStart(Activity splash) {
        View enter = visible(splash.getWindow().getDecorView(), R.id.kaiqi);
        if (enter != null) {
            enter.performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_ok) != null) {
            dialog.findViewById(R.id.btn_ok).performClick();
        } else if (dialog instanceof UpdateDialog && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_close_bannerdialog) != null) {
            dialog.findViewById(R.id.tv_close_bannerdialog).performClick();
            bannerClosed = true;
        }
    }

    /** The view with this id that is visible (the guide's last page holds the one that is). */
    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the requests the screen sent come back and be shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String s = text(view);
            if (!s.isEmpty()) {
                out.append("\n  ").append(s);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
    }
}
