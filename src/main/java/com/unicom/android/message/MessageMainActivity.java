/*
 * Screen listing message sessions. initData loads the sessions stored for the logged-in user,
 * sorts them, binds the adapter and shows either the list or an empty placeholder. initViewData
 * then fetches the block list and posts the check-forbidden request, whose listener shows or hides
 * the bottom bar. showPopupMenu builds a per-session menu whose three entries have their own click
 * listener classes. The block and forbid requests here post a user id and pass their replies to
 * listener fields created with this activity. Each listener class reaches back into the
 * package-private fields, so those fields must be set before the matching request starts.
 */
package com.unicom.android.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.message.adapter.MessageAdapter;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView2;
import com.solnevex.android.tool.GuideDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageMainActivity extends BaseActivity {

    /**
     * Fields are package-private because the listener classes in this package read and change
     * them.
     */
    XListView2 messageListView;
    List sessions;
    MessageAdapter sessionAdapter;
    LinearLayout emptyLayout;
    RequestStarter userListRequest;
    RequestStarter sysListRequest;
    RequestStarter blockUserRequest;
    RequestStarter forbidUserRequest;
    RequestStarter blockListRequest;
    /**
     * Created in initData and posted in initViewData. Both check-forbidden listeners reset its
     * running flag.
     */
    RequestStarter checkForbiddenRequest;


    private String[] forbidUserParams;
    private String[] blockUserParams;

    private ImageViewLoader imageLoader;
    MessageManager messageService;
    RelativeLayout bottomLayout;
    /**
     * Separate request used only by loadForbiddenState for the popup's label, so it does not
     * replace blockListRequest.
     */
    RequestStarter blockUserRequest2;
    /**
     * Display height in pixels, read once in initData and used by showPopupMenu to decide whether
     * the popup opens above or below a row.
     */
    private int screenHeight;
    private RelativeLayout deleteLayout, forbidLayout, reportLayout;

    private TextView forbidLabel;

    private GuideDialog noticeDialog;
    //更新消息的监听器
    MessageChangeListener messageUpdateListener = new MainMessageChangeListener(this);

    /**
     * The same list object is handed to the adapter, so both see the same selection.
     */
    ArrayList selectedItems;

    //接收拉黑消息回複的监听器
    Listener blockSuccessListener = new ReloadResponseListener(this);

    ErrorListener blockErrorListener = new BlockListErrorListener(this);

    /**
     * Builds a new RequestStarter on each call and posts block_user_id as JSON in the jsondata
     * field. The reply goes to the shared blockSuccessListener and blockErrorListener fields.
     */
    final void blockUser(String blockUserID) {
        blockUserRequest = new RequestStarter();
        //根据点中的屏蔽或者解除屏蔽讲block_user_id穿参数改为相应要屏蔽的ID
        blockUserParams = new String[]{RequestUtils.toJsonString(new String[]{"block_user_id"}, (Object[]) new String[]{blockUserID})};
        blockUserRequest.startPostRequest(this, "wogame/blockOrPermitUser.do", false, false, new String[]{"jsondata"},
                blockUserParams, blockSuccessListener, blockErrorListener);
    }

    /**
     * Shared by every forbidUser call. Success is handled by ReportResponseListener and failure by
     * ReportErrorListener.
     */
    Listener forbidSuccessListener = new ReportResponseListener(this);
    ErrorListener forbidErrorListener = new ReportErrorListener(this);

    Listener blockListSuccessListener = new BlockListListener(this);
    ErrorListener blockListErrorListener = new BlockListErrorListener2(this);

    Listener checkForbiddenSuccessListener = new CheckForbiddenResponseListener(this);
    ErrorListener checkForbiddenErrorListener = new CheckForbiddenErrorListener(this);


    /**
     * Same shape as blockUser, but it posts forbidden_user_id to the forbid endpoint and gets a
     * new RequestStarter each call.
     */
    final void forbidUser(String forbidID) {
        forbidUserRequest = new RequestStarter();
        forbidUserParams = new String[]{RequestUtils.toJsonString(new String[]{"forbidden_user_id"}, (Object[]) new String[]{forbidID})};
        forbidUserRequest.startPostRequest(this, "wogame/forbiddenUser.do", false, false, new String[]{"jsondata"},
                forbidUserParams, forbidSuccessListener, forbidErrorListener);
    }

    /**
     * The request object is created once and reused, but each call makes new listeners. The post
     * sends no parameters.
     */
    private void loadUserMessages() {
        MainUserMessageResponseListener listener = new MainUserMessageResponseListener(this);
        MainUserMessageErrorListener errorListener = new MainUserMessageErrorListener(this);
        if (userListRequest == null) {
            userListRequest = new RequestStarter();
        }
        userListRequest.startPostRequest(this, "wogame/smsUserList.do", false, false, null, null, listener, errorListener);
    }

    /**
     * Same pattern as loadUserMessages, aimed at the system-message list endpoint.
     */
    private void loadSysMessages() {
        SysMessageListener2 listener = new SysMessageListener2(this);
        SysMessageErrorListener2 errorListener = new SysMessageErrorListener2(this);
        if (sysListRequest == null) {
            sysListRequest = new RequestStarter();
        }
        sysListRequest.startPostRequest(this, "wogame/smsSysList.do", false, false, null, null, listener, errorListener);
    }

    @SuppressLint("InflateParams")
    void showPopupMenu(View v, final MessageSession session) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int popHeight = location[1];

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.message_popwindow, null);
        view.setVisibility(View.VISIBLE);
        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setTouchable(true);
        mPopWindow.setTouchInterceptor(new MainTouchListener(this));
        mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.edittext_rect_normal));

        deleteLayout = (RelativeLayout) view.findViewById(R.id.rl_delete_message);
        deleteLayout.setOnClickListener(new PopupDeleteClickListener(this, session, mPopWindow));
        forbidLabel = (TextView) view.findViewById(R.id.tv_forbiden_message);
        // The label starts with the block text. It is handed, with the other user's id, to the
        // listener of the block-list fetch started next.
        forbidLabel.setText("屏蔽");

        loadForbiddenState(forbidLabel, session.otherUserId);

        forbidLayout = (RelativeLayout) view.findViewById(R.id.rl_forbiden_message);
        // The delete, block and report entries each get their own listener, built with the same
        // popup so the listener can act on it.
        forbidLayout.setOnClickListener(new PopupOpenClickListener(this, mPopWindow, session));

        reportLayout = (RelativeLayout) view.findViewById(R.id.rl_report_message);
        reportLayout.setOnClickListener(new PopupRemoveClickListener(this, mPopWindow, session));

        // Open above the item when it sits in the lower half of the screen
        if (screenHeight - popHeight < screenHeight / 2) {
            // Example with a 1920-pixel screen: a row at y 1200 gives 1920 - 1200 = 720, which is
            // below 960, so the popup is shifted up by 150 dp plus the row height. A row at y 600
            // gives 1320, so the popup opens directly below the row.
            mPopWindow.showAsDropDown(v, 0, -DeviceUtil.dip2px(this, 150f) - v.getHeight());
        } else {
            mPopWindow.showAsDropDown(v, 0, 0);
        }
    }

    /**
     * Fetches the block list with the application context and a new request each call. The result
     * goes to a listener that holds the other user's id and the label.
     */
    private void loadForbiddenState(final TextView forbidLabel, final String otherUserId) {
        blockUserRequest2 = new RequestStarter();

        BlockListResponseListener sucessListener = new BlockListResponseListener(this, otherUserId, forbidLabel);
        BlockUserErrorListener failListener = new BlockUserErrorListener(this);
        blockUserRequest2.startPostRequest(getApplicationContext(), "wogame/blockUserList.do", false, false,
                null, null, sucessListener, failListener);
    }

    /**
     * Same endpoint as loadForbiddenState, but replies go to the shared block-list listener
     * fields.
     */
    final void loadBlockUserList() {
        blockListRequest = new RequestStarter();
        blockListRequest.startPostRequest(getApplicationContext(), "wogame/blockUserList.do", false, false, null, null, blockListSuccessListener, blockListErrorListener);

    }

    /**
     * Starts both list fetches one after the other without waiting, so their replies can arrive in
     * either order.
     */
    final void loadSessionLists() {
        loadUserMessages();
        loadSysMessages();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_main;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initData() {

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Whole display height from the default display, in pixels.
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();

        if (MessageService.instance == null) {
            MessageService.instance = new MessageManager(this);
        }
        messageService = MessageService.instance;

        // Must exist before initViewData posts the check and before either check listener resets
        // its running flag.
        checkForbiddenRequest = new RequestStarter();
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_message_bottom);
        // Stays hidden until the check reply reports checkResult true.
        bottomLayout.setVisibility(View.GONE);
        messageListView = ((XListView2) findViewById(R.id.xv_message));
        messageListView.setPullRefreshEnable(true);
        messageListView.setPullLoadEnable(false);

        selectedItems = new ArrayList();

        // Sessions are looked up by the stored user id, and null is replaced with an empty list
        // just below.
        sessions = messageService.queryMessages((String) PrefKeys.userId.get());

        if (sessions == null) {
            sessions = new ArrayList();
        }
        sessionAdapter = new MessageAdapter(this, sessions, imageLoader,selectedItems);
        messageListView.setAdapter(this.sessionAdapter);
        // Sorts in place by the elements' natural order, so every stored session must be
        // Comparable. The adapter already holds this list, so notifying it is enough to redraw.
        Collections.sort(sessions);
        sessionAdapter.notifyDataSetChanged();

        emptyLayout = (LinearLayout) findViewById(R.id.lin_message_session_no);
        // The placeholder is shown only when no session was stored. Its visibility is set here and
        // nowhere else in this class.
        if (this.sessions != null && this.sessions.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        messageListView.setXListViewListener(new MessageRefreshListener(this));

        // The guide dialog appears only while the isFirstInForMessageControl preference reads
        // true.
        if ((Boolean) PrefKeys.isFirstInForMessageControl.get()) {
            noticeDialog = new GuideDialog(this, 4, new MainRefreshListener(this));
            noticeDialog.show();
        }

        final String referName = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");

        // The source extra is split for the page-view report, which is sent only when that extra
        // is non-empty.
        final String[] stattrackfromname = StatReporter.splitParts(referName);
        if (!TextUtils.isEmpty(referName)) {
            StatReporter.reportPageShow(StatConstants.PAGE_MESSAGE_MAIN, stattrackfromname);
        }
    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {
        messageListView.setOnItemClickListener(new MainItemClickListener(this));

        messageListView.setOnItemLongClickListener(new MainItemLongClickListener(this));

        // Removed again in onDestroy so the manager stops calling into a finished activity.
        messageService.addChangeListener(messageUpdateListener);
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle("我的消息");
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new MainBackClickListener(this));
    }

    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initViewData() {

        // Runs after initData, so sessions, the adapter and checkForbiddenRequest already exist.
        loadBlockUserList();

        Collections.sort(sessions);

        sessionAdapter.notifyDataSetChanged();

        // No parameters are sent. The reply only toggles bottomLayout through
        // CheckForbiddenResponseListener.
        checkForbiddenRequest.startPostRequest(this, "wogame/checkForbidden.do", false, false,
                null, null, checkForbiddenSuccessListener, checkForbiddenErrorListener);
    }

    @Override
    protected boolean onBackKeyDown() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Matches the addChangeListener call in initListener.
        messageService.removeChangeListener(messageUpdateListener);
        super.onDestroy();
    }

}
