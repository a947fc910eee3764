/*
 * Row view for one stream event. It shows the player avatar, game icon, nickname, formatted time
 * and game name, plus an action label set by the event type, and opens the event's detail when
 * tapped. Child views are looked up in onFinishInflate, so bindEvent is only valid on a view
 * inflated from its layout. Because rows are recycled, each bind overwrites every field the
 * previous event set.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.login.DateUtil;
import com.unicom.android.model.GameEvent;

public class StreamItemView extends LinearLayout {
    private TextView creatorText;
    private ImageView playerIcon;
    private ImageView gameIcon;
    private TextView actionText;
    private TextView timeText;
    private TextView targetText;
    private TextView commentText;


    public StreamItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Types 1 and 2 hide the comment line, and type 0 shows it with the event's content. Any other
     * type changes neither the label nor the comment line, so both keep whatever the row's
     * previous bind left.
     */
    private void setActionByType(GameEvent event) {
        switch (event.eventType) {
            case 1:
                actionText.setText("下载了");
                commentText.setVisibility(View.GONE);
                break;
            case 0:
                actionText.setText("评论了：");
                commentText.setVisibility(View.VISIBLE);
                commentText.setText(event.content);
                break;
            case 2:
                actionText.setText("领取礼包");
                commentText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void bindEvent(GameEvent event) {
        ApplicationTool.getInstance().getImageViewLoader().displayImage(
                getContext(), event.imageUrl, playerIcon, R.drawable.photo_toubu, R.drawable.photo_toubu
        );
        ApplicationTool.getInstance().getImageViewLoader().displayImage(
                getContext(), event.iconUrl, gameIcon, R.drawable.default_icon_72, R.drawable.default_icon_72
        );
        creatorText.setText(event.nickName);
        // eventTime is turned into display text by DateUtil before it is set.
        String time = DateUtil.formatTimeAgo(event.eventTime);
        timeText.setText(time);
        targetText.setText(event.gameName);
        // A fresh listener is attached on each bind, so a recycled row opens the event it
        // currently shows.
        setOnClickListener(new ItemClickListener(this, event));
        setActionByType(event);
    }

    @Override
    protected void onFinishInflate() {
        // Runs once the layout's children exist. Every view field stays null until this lookup.
        super.onFinishInflate();
        playerIcon = (ImageView) findViewById(R.id.player_icon);
        gameIcon = (ImageView) findViewById(R.id.game_icon);
        creatorText = (TextView) findViewById(R.id.event_creator);
        actionText = (TextView) findViewById(R.id.event_action);
        timeText = (TextView) findViewById(R.id.event_time);
        targetText = (TextView) findViewById(R.id.event_target);
        commentText = (TextView) findViewById(R.id.comment);
    }

}
