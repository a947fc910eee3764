/*
 * Fills one row of the player-event strip from a GameEvent. Child views are looked up once in
 * onFinishInflate, so bind can only run after the row has been inflated from XML. bind then loads
 * the avatar and game icon through the shared image loader, writes the nickname, relative time and
 * game name, and makes the game icon open the game's detail page on a tab chosen from the event
 * type.
 */
package com.unicom.android.tabcommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.login.DateUtil;
import com.unicom.android.model.GameEvent;
import com.unicom.android.model.GameInfo;

/**
 * item布局
 */
public class PlayerDymItemView extends LinearLayout {
    /**
     * 玩家头像
     */
    private ImageView mPlayerIcon;
    /**
     * 发布者
     */
    private TextView mCreator;
    /**
     * 动作
     */
    private TextView mAction;
    private TextView mTarget;
    /**
     * 时间
     */
    private TextView mTime;
    /**
     * 游戏图标
     */
    private ImageView mGameIcon;
    /**
     * 玩家评论
     */
    private TextView mComment;
    /**
     * info
     */
    private RelativeLayout lltInfo;


    /**
     * LayoutInflater calls this Context plus AttributeSet constructor when it builds the view from
     * a layout file.
     */
    public PlayerDymItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(final GameEvent event) {
        // A null event leaves the row exactly as it was, including any earlier click listener on
        // the game icon.
        if (event != null) {
            ApplicationTool.getInstance().getImageViewLoader().displayImage(
                    getContext(),
                    event.imageUrl,
                    mPlayerIcon,
                    R.drawable.photo_toubu,
                    R.drawable.photo_toubu);

            ApplicationTool.getInstance().getImageViewLoader().displayImage(
                    getContext(),
                    event.iconUrl,
                    mGameIcon,
                    R.drawable.default_icon_72,
                    R.drawable.default_icon_72);

            mCreator.setText(event.nickName);
            String time = DateUtil.formatTimeAgo(event.eventTime);
            mTime.setText(time);
            mTarget.setText(event.gameName);
            mGameIcon.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    GameInfo gameInfo = event.toLinkBean();
                    // 根据事件类型选择详情页的标签
                    int tabPosition = 0;
                    // Types 0 and 1 open tab 0, type 2 opens tab 1, and any other type keeps the
                    // default of 0.
                    switch (event.eventType) {
                        case 0:
                            tabPosition = 0;
                            break;
                        case 1:
                            tabPosition = 0;
                            break;
                        case 2:
                            tabPosition = 1;
                            break;
                    }
                    ActivityLauncher.openDetailWithTabSource(getContext(), gameInfo, tabPosition, new String[0]);
                }

            });

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPlayerIcon = (ImageView) findViewById(R.id.player_icon);
        lltInfo = (RelativeLayout) findViewById(R.id.llt_info);
        // These lookups search inside llt_info, so those ids must sit under that RelativeLayout;
        // the avatar and comment are found from the row root.
        mGameIcon = (ImageView) lltInfo.findViewById(R.id.game_icon);
        mCreator = (TextView) lltInfo.findViewById(R.id.event_creator);
        mAction = (TextView) lltInfo.findViewById(R.id.event_action);
        mTime = (TextView) lltInfo.findViewById(R.id.event_time);
        mTarget = (TextView) lltInfo.findViewById(R.id.event_target);
        mComment = (TextView) findViewById(R.id.comment);
    }
}
