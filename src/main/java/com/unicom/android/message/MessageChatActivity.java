/*
 * Chat screen for one conversation. initData reads the session from the intent, loads its stored
 * messages from the shared MessageManager and binds them to the list. Tapping send disables the
 * button, and then sendChatMessage builds a MessageItem, stores it locally, appends it to the list
 * and posts it to the server. The send listeners receive that same item along with the reply. An
 * observer is registered with the manager in initListener. onDestroy removes that observer and
 * resets the hidden flag that initData set on user messages.
 */
package com.unicom.android.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.log.TextLengthWatcher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.message.adapter.ChatAdapter;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class MessageChatActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView chatName;
    private EditText inputEdit;
    XListView messageList;
    List messages;
    ChatAdapter chatAdapter;
    MessageSession session;

    private Button sendButton;
    TextLengthWatcher textLengthWatcher;
    private ImageViewLoader imageLoader;
    MessageManager messageService;
    /**
     * Holds this activity. It is added to the manager in initListener and removed in onDestroy.
     */
    private MessageListener messageObserver = new ChatMessageListener(this);

    /**
     * The first call builds the adapter over the messages list and attaches it to the list view.
     * Later calls only notify the existing adapter.
     */
    private void updateAdapter() {
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            chatAdapter = new ChatAdapter(this, messages, imageLoader);
            messageList.setAdapter(chatAdapter);
        }
    }

    RequestStarter httpRequest;

    /**
     * Reuses the one request object and resets its running flag before each post. The single
     * jsondata field carries JSON with rcv_user_id set to the session's other user and content set
     * to the message text.
     */
    private synchronized void sendMessageToServer(final MessageItem message) {
        httpRequest.setRunning(false);
        httpRequest.startPostRequest(this, "wogame/sendSms.do", false, false, new String[]{"jsondata"}, new String[]{RequestUtils.toJsonString(new String[]{"rcv_user_id", "content"},
                (Object[]) new String[]{session.otherUserId, message.content})}, new SendMessageResponseListener(this, message),
                new SendMessageErrorListener(this, message));
    }

    /**
     * Runs after onClick has made the send button unclickable, and every branch makes it clickable
     * again. The text is trimmed before the length check, so input of only spaces gets the
     * empty-message toast.
     */
    private void sendChatMessage() {
        if (inputEdit.getText().toString().trim().length() > 0) {
            // When validate() returns true, nothing is stored or sent and the typed text stays in
            // the box.
            if (textLengthWatcher.validate()) {
                sendButton.setClickable(true);
            } else {
                // The logged-in user becomes both current user and sender, and the session's
                // partner becomes both other user and receiver. Class and type are both set to 1.
                MessageItem message = new MessageItem();
                message.currentUserId = (String) PrefKeys.userId.get();
                message.otherUserId = session.otherUserId;
                message.senderId = message.currentUserId;
                message.receiverId = message.otherUserId;
                message.messageClass = 1;
                message.messageType = 1;
                message.content = inputEdit.getText().toString().trim();

                // The message is stored and shown before the server call, so it is in the list
                // whatever the post's outcome.
                messageService.insertMessage(message);
                messages.add(message);
                chatAdapter.notifyDataSetChanged();
                // Scrolls to the last row, which is the message just appended.
                messageList.setSelection(messageList.getCount() - 1);

                sendButton.setClickable(true);
                // The box is cleared only after content was copied into the item above, so the
                // sent text is kept in the message.
                inputEdit.setText("");
                sendMessageToServer(message);
            }

        } else {
            Toast.makeText(this, "发送的消息不能为空", Toast.LENGTH_SHORT).show();
            sendButton.setClickable(true);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_chat;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initData() {
        httpRequest = new RequestStarter();
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();

        // Creates the shared manager if MessageService has not, so this screen works even when the
        // service never started.
        if (MessageService.instance == null) {
            MessageService.instance = new MessageManager(this);
        }
        messageService = MessageService.instance;

        // The session is dereferenced below without a null check, so the intent must carry
        // INTENT_KEY_CHAT_MAIN.
        session = (MessageSession) getIntent().getSerializableExtra("INTENT_KEY_CHAT_MAIN");

        backLayout = (RelativeLayout) findViewById(R.id.rl_back_btn);
        backLayout.setOnClickListener(this);
        chatName = (TextView) findViewById(R.id.tv_chat_name);
        // The title shows the user name cached for the other user's id.
        chatName.setText(MessageCache.getInstance().getCachedMessageByKey(this, session.otherUserId).userName);

        messageList = (XListView) findViewById(R.id.xv_message_chat);
        messageList.setPullLoadEnable(false);
        messageList.setPullRefreshEnable(false);

        // The message screen for system messages passes false to the same call, while this one
        // passes true.
        messages = messageService.loadMessages(session, true);
        // A null result is replaced by an empty list, so the adapter and the send path always have
        // a list to add to.
        if (messages == null) {
            messages = new ArrayList();
        }
        updateAdapter();
        messageList.setSelection(chatAdapter.getCount() - 1);

        sendButton = (Button) findViewById(R.id.btn_chat_send);
        sendButton.setOnClickListener(this);

        inputEdit = (EditText) findViewById(R.id.edit_user_comment);
        textLengthWatcher = new TextLengthWatcher(this, inputEdit);

        // Set while this screen is open and reset to false in onDestroy.
        messageService.setUserMessagesHidden(true);


        final String referName = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        // The source extra is split for the page-view report, and the report is sent only when
        // that extra is non-empty.
        final String[] stattrackfromname = StatReporter.splitParts(referName);
        if (!TextUtils.isEmpty(referName)) {
            StatReporter.reportPageShow(StatConstants.PAGE_MESSAGE_CHAT, stattrackfromname);
        }
    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {
        messageService.addMessageListener(messageObserver);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected boolean onBackKeyDown() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            onBackKeyDown();
        } else if (v == sendButton) {
            // The button is disabled before sending, so a second tap cannot start another send
            // until sendChatMessage re-enables it.
            sendButton.setClickable(false);
            sendChatMessage();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes initData and initListener before the base class tears down.
        messageService.setUserMessagesHidden(false);
        messageService.removeMessageListener(messageObserver);
        super.onDestroy();
    }
}
