package com.unicom.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.localdb.UserItem;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J28: the message list, a system notice, a private message sent from the chat, unread counts. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String path = exchange.getRequestURI().getPath();
                String data = path.endsWith("sendSms.do") ? "{\"msg_id\":99}"
                        : path.endsWith("checkForbidden.do") ? "{\"checkResult\":false}" : "[]";
                byte[] body = ("{\"result\":0,\"data\":" + data + "}").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        PrefKeys.baseUrl.set("127.0.0.1");
        PrefKeys.basePort.set(server.getAddress().getPort());
        PrefKeys.userId.set("42");
        PrefKeys.loginState.set(true);
        PrefKeys.isFirstInForMessageControl.set(false);
        MessageService.instance = new MessageManager(ApplicationTool.getInstance());
        // the logged-in user and the other party, as login and the message list cache them
        UserItem me = new UserItem();
        me.userId = "42";
        me.userName = "Me";
        MessageCache.getInstance().cacheMessage(ApplicationTool.getInstance(), me, true);
        UserItem other = new UserItem();
        other.userId = "11111";
        other.userName = "Ann";
        MessageCache.getInstance().cacheMessage(ApplicationTool.getInstance(), other, true);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static MessageSession chatSession() {
        MessageSession session = new MessageSession();
        session.currentUserId = "42";
        session.otherUserId = "11111";
        session.messageClass = 1;
        return session;
    }

    @Test
    public void aSentMessageShowsInTheChatAndTheListAndAnEmptyOneIsRefused() throws Exception {
        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class,
                new Intent().putExtra("INTENT_KEY_CHAT_MAIN", chatSession())).setup().get();
        Button send = (Button) chat.findViewById(R.id.btn_chat_send);
        EditText input = (EditText) chat.findViewById(R.id.edit_user_comment);

        input.setText("   ");
        send.performClick();
        assertEquals("发送的消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messages.size());

        input.setText("hello");
        send.performClick();
        assertEquals(1, chat.messages.size());
        MessageItem sent = (MessageItem) chat.messages.get(0);
        for (int i = 0; i < 500 && sent.status != 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, sent.status);
        assertEquals(99, sent.messageId);
        assertEquals("hello", ((MessageItem) MessageService.instance.loadMessages(chatSession(), true).get(0)).content);

        MessageMainActivity list = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        assertEquals(1, list.sessions.size());
        assertEquals(View.GONE, list.emptyLayout.getVisibility());
    }

    @Test
    public void aSystemNoticeIsListedUnreadAndOpensItsDetailOnceRead() throws Exception {
        MessageService.instance.saveOfficialNotice(new JSONArray().put(new JSONObject()
                .put("id", 5).put("type", 0).put("title", "Notice").put("content", "Body")));
        assertEquals(1, MessageService.instance.getUnreadCount());

        MessageSession session = new MessageSession();
        session.currentUserId = "42";
        session.otherUserId = "123";
        session.messageClass = 2;
        MessageSysActivity sys = Robolectric.buildActivity(MessageSysActivity.class,
                new Intent().putExtra("INTENT_KEY_CHAT_SYS", session)).setup().get();
        assertEquals(1, sys.messages.size());
        View row = sys.sysAdapter.getView(0, null, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.badge_unreadcount).getVisibility());

        row.performClick();
        Intent next = shadowOf(sys).getNextStartedActivity();
        assertEquals(SysMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, MessageService.instance.getUnreadCount());
        SysMsgDetailActivity detail = Robolectric.buildActivity(SysMsgDetailActivity.class, next).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.ploy_title);
        assertTrue(title.isShown());
        assertEquals("Notice", title.getText().toString());
    }

    @Test
    public void unreadCountsAboveNinetyNineShowAsNinetyNinePlus() {
        assertEquals("99", MessageManager.formatUnreadCount(99));
        assertEquals("99+", MessageManager.formatUnreadCount(100));
    }
}
