package com.unicom.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.detailsgift.DetailsGiftActivity;
import com.unicom.android.detailsinformation.DetailsInformationActivity;
import com.unicom.android.detailsstrategy.DetailsStrategyActivity;
import com.unicom.android.game.MainActivity;
import com.unicom.android.gamedetail.DetailActivity;
import com.unicom.android.model.GameInfo;
import com.unicom.android.webview.WoWebViewActivity;
import com.unicom.push.shell.UnicomPush;
import com.unicom.push.shell.model.UnipushInfo;
import com.unicom.stub.device.StartDevice;
import com.unicom.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the push start, a message of the stand-in server reaches the app, shows a notification, and its tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PrefKeys.bootTermsIsHave.set(true);
        PrefKeys.isReceivePush.set(true);
    }

    @Test
    public void aPushFromTheServerShowsANotificationThatOpensItsPage() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        PushManager.getInstance().start(app);
        // the shell's alarms and its summary lead to the push service, whose core fetches message 5001
        StartDevice.Device device = new StartDevice.Device(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 400 && shadowOf(manager).getNotification(5001) == null; i++) {
            device.step();
            Thread.sleep(100);
        }
        Notification shown = shadowOf(manager).getNotification(5001);
        assertEquals("仙剑奇缘 新服开启", shown.tickerText);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", ((GameInfo) open.getSerializableExtra("INTENT_KEY_DATA")).productId);
        assertTrue(open.getBooleanExtra("INTENT_KEY_IS_PUSH", false));
    }

    @Test
    public void aPushWithAnIconButNoExtraJsonStillShowsItsNotification() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        UnipushInfo info = new UnipushInfo(); // ext left empty: no "json" entry
        info.pushId = 5002;
        info.pushType = 1;
        info.linkId = 1001;
        info.displayType = 1;
        info.showType = 5;
        info.title = "仙剑奇缘 新服开启";
        info.desc = "今晚八点新服开启，点此查看";
        info.iconUrl = "http://127.0.0.1:18080/img/icon1001.png";
        // as the push shell hands a message to the app
        app.sendBroadcast(new Intent(UnicomPush.getBoardcastReceiverAction(app)).putExtra("push_message", info));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 500 && shadowOf(manager).getNotification(5002) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("仙剑奇缘 新服开启", shadowOf(manager).getNotification(5002).tickerText);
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
