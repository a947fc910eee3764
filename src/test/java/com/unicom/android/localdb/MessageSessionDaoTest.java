package com.unicom.android.localdb;

import static org.junit.Assert.assertEquals;

import com.unicom.android.cache.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stored message opens its conversation with one unread message; reading it clears the count. */
@RunWith(RobolectricTestRunner.class)
public class MessageSessionDaoTest {

    @Test
    public void unreadCountFollowsTheConversationsMessages() {
        DatabaseHelper helper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        MessageItem item = new MessageItem();
        item.messageId = 5;
        item.senderId = "11111";
        item.receiverId = "42";
        item.currentUserId = "42";
        item.otherUserId = "11111";
        item.messageClass = 1;
        item.content = "hi";
        item.isReader = 1;
        helper.getSdkSecondDao().insert(item);

        MessageSessionDao sessions = helper.getSdkRecordDao();
        assertEquals(1, sessions.querySessions("42").size());
        assertEquals("hi", ((MessageSession) sessions.querySessions("42").get(0)).newMsgContent);
        assertEquals(1, sessions.getUnreadCount());

        helper.getSdkSecondDao().markMessageRead(item);
        assertEquals(0, sessions.getUnreadCount());
        helper.close();
    }
}
