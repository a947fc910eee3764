/*
 * Shows one activity-wall row for a Community$UserEvent, with a label and layout that depend on
 * the event type. onFinishInflate finds the children once after inflation, and bind fills them.
 * Modify events hide the game block, and lottery wins show only the event description, in the
 * title view across several lines. Download events and any other type show the game's name,
 * description and icon. Each path then sets the time, user name, device model and profile picture,
 * and sets the row's click listener.
 */
package com.unicom.android.game.layout;

import com.unicom.game.remoting.protos.Community$UserEvent;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.game.remoting.protos.Community;
import com.unicom.game.remoting.protos.Community$EventType;

import unnamed.ImageLoader;

public class OverviewTopWallEntry extends RelativeLayout {

    protected TextView gameTitle;
    protected TextView profileName;
    protected TextView eventLabel;
    protected TextView gameDesc;
    protected TextView deviceModel;
    protected TextView publishedTime;
    protected ImageView gameThumbnail;
    protected ImageView profileThumbnail;

    public OverviewTopWallEntry(Context context) {
        this(context, null);
    }

    public OverviewTopWallEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewTopWallEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        gameThumbnail = (ImageView) findViewById(R.id.topwall_game_thumbnail);
        profileThumbnail = (ImageView) findViewById(R.id.topwall_profile_thumbnail);
        gameTitle = (TextView) findViewById(R.id.topwall_game_title);
        profileName = (TextView) findViewById(R.id.topwall_profile_name);
        eventLabel = (TextView) findViewById(R.id.topwall_event_label);
        publishedTime = (TextView) findViewById(R.id.published_time);
        gameDesc = (TextView) findViewById(R.id.topwall_game_desc);
        deviceModel = (TextView) findViewById(R.id.device_model);
    }

    public final void bind(Community$UserEvent event, ImageLoader imageLoader, OnClickListener listener) {
        // Each branch sets the visibility and single-line mode of the title, description and
        // thumbnail. A row bound earlier to one event type therefore shows correctly for another.
        if (event.getEventFlow().getEventType().equals(Community$EventType.MODIFY)) {
            eventLabel.setText(R.string.event_modified);

            // For modify events the title text is left as it was, since the view is hidden.
            gameTitle.setVisibility(View.GONE);
            gameDesc.setVisibility(View.GONE);
            gameThumbnail.setVisibility(View.GONE);

            gameTitle.setSingleLine(true);
        } else if (event.getEventFlow().getEventType().equals(Community$EventType.WIN_LOTTERY)) {
            eventLabel.setText(R.string.event_winned);

            gameTitle.setVisibility(View.VISIBLE);
            // Single-line mode is turned off so a long win description can wrap.
            gameTitle.setSingleLine(false);
            // The title shows the event's description here, not a game name.
            gameTitle.setText(event.getEventFlow().getDescription());

            gameDesc.setVisibility(View.GONE);
            gameThumbnail.setVisibility(View.GONE);

        } else {
            gameTitle.setSingleLine(true);
            // Any type other than MODIFY, WIN_LOTTERY and DOWNLOAD, not only sign-ins, gets the
            // "signed" label and the game block.
            if (event.getEventFlow().getEventType().equals(Community$EventType.DOWNLOAD)) {
                eventLabel.setText(R.string.event_downloaded);
            } else {
                eventLabel.setText(R.string.event_signed);
            }

            gameTitle.setVisibility(View.VISIBLE);
            gameDesc.setVisibility(View.VISIBLE);
            gameThumbnail.setVisibility(View.VISIBLE);

            // The title's enabled state follows the row's.
            boolean enabled = isEnabled();
            String title = event.getEventFlow().getGameInfo().getName();
            gameTitle.setText(title);
            gameTitle.setEnabled(enabled);
            gameTitle.setSelected(true);
            gameDesc.setText(event.getEventFlow().getGameInfo().getDescription());
            ThumbnailUtils.loadTypedIcon(event.getEventFlow().getGameInfo().getIconUrl(), imageLoader, gameThumbnail, ImageType.APPICON);

        }
        // Every event type shares this tail: time, user name, device model and profile picture.
        publishedTime.setText(event.getEventFlow().getEventTimeStr());

        String nickName = event.getUserInfo().getNickName();
        profileName.setText(nickName);
        // Selecting the name lets a TextView with marquee ellipsizing scroll.
        profileName.setSelected(true);

        deviceModel.setText(event.getEventFlow().getModel());
        ThumbnailUtils.loadTypedIcon(event.getUserInfo().getProfilePictureUrl(), imageLoader, profileThumbnail, ImageType.PROFILEICON);

        this.setOnClickListener(listener);
    }

}
