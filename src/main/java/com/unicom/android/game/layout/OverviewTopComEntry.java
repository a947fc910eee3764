/*
 * Shows one top-comment row. onFinishInflate finds the child views by id once after inflation, and
 * bind then fills them from a Community$TopComment: game name, rating, description and icon, plus
 * the commenter's name, device model, text, time and profile picture. Both icons load through the
 * ImageLoader passed in. bind must follow inflation, since it uses the fields set there.
 */
package com.unicom.android.game.layout;

import com.unicom.game.remoting.protos.Community$TopComment;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.game.remoting.protos.Community;

import unnamed.ImageLoader;

public class OverviewTopComEntry extends RelativeLayout {

    protected TextView gameTitle;
    protected TextView profileName;
    protected TextView eventLabel;
    protected TextView gameDesc;
    protected TextView deviceModel;
    protected TextView gameComment;
    protected TextView publishedTime;
    protected ImageView gameThumbnail;
    protected ImageView profileThumbnail;
    protected RatingBar gameRating;

    public OverviewTopComEntry(Context context) {
        this(context, null);
    }

    public OverviewTopComEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewTopComEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Looks the views up once here, so bind can be called many times without further searches.
        gameThumbnail = (ImageView) findViewById(R.id.topcom_game_thumbnail);
        profileThumbnail = (ImageView) findViewById(R.id.topcom_profile_thumbnail);
        gameTitle = (TextView) findViewById(R.id.topcom_game_title);
        profileName = (TextView) findViewById(R.id.topcom_profile_name);
        eventLabel = (TextView) findViewById(R.id.topcom_event_label);
        publishedTime = (TextView) findViewById(R.id.published_time);
        gameDesc = (TextView) findViewById(R.id.topcom_game_desc);
        gameComment = (TextView) findViewById(R.id.topcom_game_comment);
        deviceModel = (TextView) findViewById(R.id.device_model);
        gameRating = (RatingBar) findViewById(R.id.topcom_game_rate);
    }

    public final void bind(Community$TopComment comment, ImageLoader imageLoader, View.OnClickListener listener) {
        // Every row of this kind gets the same fixed "commented" label.
        eventLabel.setText(R.string.event_commented);

        boolean enabled = isEnabled();
        String title = comment.getGameInfo().getName();
        gameTitle.setText(title);
        // The title's enabled state follows the whole row's enabled state.
        gameTitle.setEnabled(enabled);
        // Selecting the title lets a TextView with marquee ellipsizing scroll; the profile name is
        // selected for the same reason.
        gameTitle.setSelected(true);

        // Uses the rating stored on the comment itself, not on the game.
        gameRating.setRating(comment.getRate());

        gameDesc.setText(comment.getGameInfo().getDescription());
        // The game icon and the profile picture take different ImageType values, which tell
        // ThumbnailUtils what kind of icon it is loading.
        ThumbnailUtils.loadTypedIcon(comment.getGameInfo().getIconUrl(), imageLoader, gameThumbnail, ImageType.APPICON);
        publishedTime.setText(comment.getCommentTimeStr());

        String nickName = comment.getUserInfo().getNickName();
        profileName.setText(nickName);
        profileName.setSelected(true);

        deviceModel.setText(comment.getModel());
        gameComment.setText(comment.getContent());
        ThumbnailUtils.loadTypedIcon(comment.getUserInfo().getProfilePictureUrl(), imageLoader, profileThumbnail, ImageType.PROFILEICON);

        // The listener covers the whole row and replaces any listener set by an earlier bind.
        this.setOnClickListener(listener);
    }
}
