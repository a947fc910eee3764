package com.unicom.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.detailsgift.DetailsGiftActivity;
import com.unicom.android.detailsinformation.DetailsInformationActivity;
import com.unicom.android.detailsstrategy.DetailsStrategyActivity;
import com.unicom.android.game.MainActivity;
import com.unicom.android.gamedetail.DetailActivity;
import com.unicom.android.msg.protocol.UUMsgClient;
import com.unicom.android.webview.WoWebViewActivity;
import com.unicom.push.shell.PushReceiver;
import com.unicom.push.shell.ShellReflect;
import com.unicom.push.shell.UnicomPush;
import com.unicom.push.shell.UnicomPushService;
import com.unicom.push.shell.model.UnipushInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** J30: a message from the push core reaches the app, shows a notification, and its click opens the target. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // the push core stand-in is built into the app: the shell loads it from the app's class loader
        ShellReflect.setTestMode(true);
        PrefKeys.bootTermsIsHave.set(true);
        PrefKeys.isReceivePush.set(true);
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action);
    }

    @Test
    public void aPushedWebPageShowsANotificationThatOpensThePage() throws Exception {
        Robolectric.buildService(UnicomPushService.class, new Intent().putExtra("can_be_stopped", false))
                .create().startCommand(0, 1);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        UUMsgClient.getInstance(app, null).receive(new JSONObject().put("pushid", 7).put("appkey", app.getPackageName())
                .put("pushId", 7).put("title", "Open day").put("desc", "today").put("pushType", 8)
                .put("displayType", 1).put("showType", 5).put("pushUrl", "http://127.0.0.1/open.html"));
        ShadowLooper.idleMainLooper();
        // the shell hands the message on through its sync broadcast and an alarm at the time it is due
        new PushReceiver().onReceive(app, lastBroadcast(PushReceiver.PUSH_SYNC_ACTION));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        new PushReceiver().onReceive(app, shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent());
        ShadowLooper.idleMainLooper();

        Intent receive = lastBroadcast(UnicomPush.getBoardcastReceiverAction(app));
        new MyPushReceiver().onReceive(app, receive);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(WoWebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1/open.html", open.getStringExtra("INTENT_KEY_URL"));
        assertTrue(open.getBooleanExtra("INTENT_KEY_IS_PUSH", false));
    }

    @Test
    public void aPushIsDroppedWhileReceivingPushesIsOff() {
        PrefKeys.isReceivePush.set(false);
        UnipushInfo info = new UnipushInfo();
        info.pushId = 9;
        info.displayType = 1;
        info.showType = 5;
        new MyPushReceiver().onReceive(app, new Intent(UnicomPush.getBoardcastReceiverAction(app)).putExtra("push_message", info));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        Class<?>[] targets = {null, DetailActivity.class, DetailActivity.class, DetailsGiftActivity.class,
                DetailsInformationActivity.class, DetailsStrategyActivity.class, null, MainActivity.class, WoWebViewActivity.class};
        for (int type = 1; type < targets.length; type++) {
            if (targets[type] == null) {
                continue;
            }
            UnipushInfo info = new UnipushInfo();
            info.pushType = (byte) type;
            info.linkId = 5;
            assertEquals("type " + type, targets[type].getName(),
                    PushManager.createLaunchIntent(app, info).getComponent().getClassName());
        }
        UnipushInfo unknown = new UnipushInfo();
        unknown.pushType = 42;
        Intent launch = PushManager.createLaunchIntent(app, unknown);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
    }
}
