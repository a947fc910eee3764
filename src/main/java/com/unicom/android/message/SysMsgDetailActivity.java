/*
 * Detail page for one system message passed in the intent as INTENT_KEY_DATA. The title bar and
 * text views show its notice title, its receive time formatted as a relative date, and its content
 * with clickable links. Messages of type 13 also show a game line built from groupId and an action
 * button with its own click listener, while other types hide both. initData reports a page view,
 * choosing the game-detail page for type 13 and the plain detail page otherwise.
 */
package com.unicom.android.message;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.login.DateUtil;
import com.unicom.android.widget.TopTitleBar;

public class SysMsgDetailActivity extends BaseActivity {
    private TextView titleView, timeView, detailView;
    private Button actionButton;
    MessageItem sysMessage;
    View headerView;
    TextView gameNameView;

    @Override
    protected int getLayout() {
        return R.layout.details_sys_msg;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initData() {
        // initViewData fills the views only when this is non-null.
        sysMessage = (MessageItem) getIntent().getSerializableExtra("INTENT_KEY_DATA");

        final String referName = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        final String[] stat_trackinfo = StatReporter.splitParts(referName);

        // The report is sent only when the source extra is non-empty. A missing message falls back
        // to the plain detail page, as does any type other than 13.
        if (!TextUtils.isEmpty(referName)) {
            if (sysMessage != null) {
                if (sysMessage.messageType == 13) {
                    StatReporter.reportPageShow(StatConstants.PAGE_SYS_MSG_GAME_DETAIL, stat_trackinfo);
                } else {
                    StatReporter.reportPageShow(StatConstants.PAGE_SYS_MSG_DETAIL, stat_trackinfo);
                }
            } else {
                StatReporter.reportPageShow(StatConstants.PAGE_SYS_MSG_DETAIL, stat_trackinfo);
            }

        }
    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {
        // Reads the notice title from the message without a null check.
        mTopTitleBar.setTitle(sysMessage.woGameServiceNoticeTitle);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new SysDetailBackClickListener(this));
    }

    @Override
    protected void initTitleView() {
        // Must run before initTitle, which sets the title and back icon on this bar.
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.ploy_title);
        timeView = (TextView) findViewById(R.id.ploy_time);
        detailView = (TextView) findViewById(R.id.ploy_detail);
        // Lets links inside the content text respond to taps.
        detailView.setMovementMethod(LinkMovementMethod.getInstance());

        actionButton = (Button) findViewById(R.id.button);
        headerView = findViewById(R.id.header_title);
        gameNameView = (TextView) findViewById(R.id.ploy_game_name);
    }

    @Override
    protected void initViewData() {
        // Hidden for every message, whatever its type.
        headerView.setVisibility(View.GONE);
        if (sysMessage != null) {
            titleView.setText(sysMessage.woGameServiceNoticeTitle);
            // receiveTime is passed to DateUtil.formatRelativeDate rather than shown raw.
            timeView.setText(DateUtil.formatRelativeDate(sysMessage.receiveTime));
            detailView.setText(sysMessage.content);

            if (sysMessage.messageType == 13) {
                gameNameView.setVisibility(View.VISIBLE);
                // The game line is a fixed prefix followed by groupId.
                gameNameView.setText("游戏：" + sysMessage.groupId);
                actionButton.setVisibility(View.VISIBLE);
                // The button is wired only for type 13, the only case in which it is visible.
                actionButton.setOnClickListener(new SysDetailActionClickListener(this));
            } else {
                gameNameView.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected boolean onBackKeyDown() {
        finish();
        return true;
    }
}
