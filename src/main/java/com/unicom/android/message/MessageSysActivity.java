/*
 * Lists the messages of one system session. initData loads them from the shared MessageManager
 * with the flag false, sorts them, binds a SysMessageAdapter and marks system messages hidden. The
 * listener registered in initListener is removed in onDestroy, which also resets the hidden flag.
 * The session must arrive in the intent as INTENT_KEY_CHAT_SYS, since several steps read it
 * directly.
 */
package com.unicom.android.message;

import android.text.TextUtils;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.message.adapter.SysMessageAdapter;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

import java.util.Collections;
import java.util.List;

public class MessageSysActivity extends BaseActivity {
    private XListView listView;
    SysMessageAdapter sysAdapter;
    List messages;
    private ImageViewLoader imageLoader;
    private MessageManager messageService;
    private MessageSession session;

    /**
     * Holds this activity and stays registered with the manager from initListener until onDestroy.
     */
    MessageListener messageListener = new SysMessageListener(this);

    @Override
    protected int getLayout() {
        return R.layout.message_sys;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initData() {
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
        // Creates the shared manager if neither the service nor another screen has done so.
        if (MessageService.instance == null) {
            MessageService.instance = new MessageManager(this);
        }
        this.listView = ((XListView) findViewById(R.id.xv_message_sys));
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
        this.messageService = MessageService.instance;
        // Read without a null check on the next lines, so the extra is required.
        session = (MessageSession) getIntent().getSerializableExtra("INTENT_KEY_CHAT_SYS");
        // The title is the user name cached for the session's other user id.
        mTopTitleBar.setTitle(MessageCache.getInstance().getCachedMessageByKey(this, session.otherUserId).userName);
        // false here, where the chat screen passes true for the same call.
        messages = messageService.loadMessages(session, false);
        // Unlike the chat screen, there is no null fallback. The call must return a list, and its
        // items must be Comparable for this in-place sort.
        Collections.sort(messages);
        sysAdapter = new SysMessageAdapter(this, messages, imageLoader);
        listView.setAdapter(sysAdapter);
        sysAdapter.notifyDataSetChanged();
        // Set while the screen is open and reset to false in onDestroy.
        messageService.setSysMessagesHidden(true);
        final String referName = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");

        // The source extra is split for the page-view report, which is sent only when that extra
        // is non-empty.
        final String[] stattrackfromname = StatReporter.splitParts(referName);
        if (!TextUtils.isEmpty(referName)) {
            StatReporter.reportPageShow(StatConstants.PAGE_MESSAGE_SYS, stattrackfromname);
        }
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initListener() {
        messageService.addMessageListener(messageListener);

    }

    @Override
    protected void initTitle() {
        // The back icon's listener is built with this activity.
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new SysActivityBackClickListener(this));
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        // Both pull gestures are disabled, so the list shows only what initData loaded.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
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
    protected void onDestroy() {
        // Undoes initListener and initData before the base class tears down.
        messageService.removeMessageListener(messageListener);
        messageService.setSysMessagesHidden(false);
        super.onDestroy();
    }
}
