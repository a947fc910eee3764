package com.unicom.android.message;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.game.HomePageActivity;
import com.unicom.android.game.R;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.receivers.AlarmReceiver;
import com.unicom.android.tabme.MineCenterActivity;
import com.unicom.stub.server.ApiServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** On the stand-in server: notices fetched by the message alarm, read from the me tab; a private message sent. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String user = "4" + System.nanoTime() % 100000; // the server's three notices are new to this user

    @Before
    public void setUp() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        // the message store of an earlier test's application stays out
        MessageService.instance = null;
        Field db = DatabaseHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        PrefKeys.userId.set(user);
        PrefKeys.loginState.set(true);
        PrefKeys.smsPullSwitch.set(true); // as the server's initialize.do sets it
        PrefKeys.isFirstInForMessageControl.set(false);
    }

    @Test
    public void theAlarmFetchesTheNoticesThatTheMeTabsMessageRowOpensAndReadingOneClearsItsCount() throws Exception {
        AlarmScheduler.startMsgFetchAlarm(app); // as login does
        Intent alarm = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        shadowOf(app).clearStartedServices(); // the ones the application starts
        new AlarmReceiver().onReceive(app, alarm);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MessageService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(MessageService.class, start).create().startCommand(0, 1);
        waitFor(() -> MessageService.instance.getUnreadCount() == 3);

        MineCenterActivity me = Robolectric.setupActivity(MineCenterActivity.class);
        me.findViewById(R.id.rl_mine_message).performClick();
        MessageMainActivity list = Robolectric.buildActivity(MessageMainActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        assertEquals(1, list.sessions.size());
        assertEquals(View.GONE, list.emptyLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the list out
        View notices = null; // the row the user sees with the notices' title
        for (int i = 0; i < list.messageListView.getChildCount(); i++) {
            TextView name = (TextView) list.messageListView.getChildAt(i).findViewById(R.id.tv_gamer_name);
            notices = name != null && name.getText().toString().equals("星河官方通知") ? list.messageListView.getChildAt(i) : notices;
        }
        list.messageListView.performItemClick(notices, list.messageListView.getPositionForView(notices), 0);

        MessageSysActivity sys = Robolectric.buildActivity(MessageSysActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(3, sys.messages.size());
        int notice = -1;
        for (int i = 0; i < sys.messages.size(); i++) {
            notice = ((MessageItem) sys.messages.get(i)).messageType == 11 ? i : notice; // the plain notice
        }
        View row = sys.sysAdapter.getView(notice, null, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.badge_unreadcount).getVisibility());
        row.performClick();
        Intent next = shadowOf(sys).getNextStartedActivity();
        assertEquals(SysMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, MessageService.instance.getUnreadCount());
        SysMsgDetailActivity detail = Robolectric.buildActivity(SysMsgDetailActivity.class, next).setup().get();
        assertEquals("系统通知", ((TextView) detail.findViewById(R.id.ploy_title)).getText().toString());
    }

    @Test
    public void anEmptyMessageIsRefusedAndASentOneShowsInTheChatAndTheList() throws Exception {
        MessageService.instance = new MessageManager(app);
        // the user and the other party (the server's 20001), as login and the message list cache them
        for (String id : new String[] {user, "20001"}) {
            UserItem item = new UserItem();
            item.userId = id;
            item.userName = "user " + id;
            MessageCache.getInstance().cacheMessage(app, item, true);
        }
        MessageSession session = new MessageSession();
        session.currentUserId = user;
        session.otherUserId = "20001";
        session.messageClass = 1;
        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class,
                new Intent().putExtra("INTENT_KEY_CHAT_MAIN", session)).setup().get();
        Button send = (Button) chat.findViewById(R.id.btn_chat_send);
        EditText input = (EditText) chat.findViewById(R.id.edit_user_comment);

        input.setText("   ");
        send.performClick();
        assertEquals("发送的消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messages.size());

        input.setText("hello");
        send.performClick();
        assertEquals(1, chat.messages.size());
        final MessageItem sent = (MessageItem) chat.messages.get(0);
        waitFor(() -> sent.status == 2); // the server took it and gave its id
        assertTrue(sent.messageId > 0);
        assertEquals("hello", ((MessageItem) MessageService.instance.loadMessages(session, true).get(0)).content);
        // the other user's page opens the chat again (a session without its last message), left unsent
        PrefKeys.loginState.set(true); // the chat screen's start signed the account set above out
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("INTENT_KEY_DATA",
                MessageCache.getInstance().getCachedMessageByKey(app, "20001"))).setup().get();
        page.findViewById(R.id.send_msg).performClick();
        Robolectric.buildActivity(MessageChatActivity.class, shadowOf(page).getNextStartedActivity()).setup().destroy();

        MessageMainActivity list = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        assertEquals(1, list.sessions.size());
        assertEquals("hello", ((MessageSession) list.sessions.get(0)).newMsgContent);
    }

    @Test
    public void unreadCountsAboveNinetyNineShowAsNinetyNinePlus() {
        assertEquals("99", MessageManager.formatUnreadCount(99));
        assertEquals("99+", MessageManager.formatUnreadCount(100));
    }
}
