/*
 * Shows one top-game row together with the download and sign activity for that game.
 * onFinishInflate finds the children once. bind fills in the game's name, rating, description and
 * icon, hides the whole download and sign block, and then walks the game's event sets in order.
 * Each download or sign set goes to bindEventSet with that kind's own info, count, user-name and
 * grid views. bindEventSet shows those views only when the set has events, so a kind with none
 * stays hidden.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.game.remoting.protos.Community$EventSet;
import com.unicom.game.remoting.protos.Community$EventType;
import com.unicom.game.remoting.protos.Community$TopGame;

import unnamed.ImageLoader;
import unnamed.ProfileIconAdapter;

public class OverviewWoPlayEntry extends RelativeLayout {

    protected TextView gameTitle;
    protected TextView gameDesc;
    protected TextView signInfo;
    protected TextView signCount;
    protected TextView userSigned;
    protected TextView downloadInfo;
    protected TextView downloadCount;
    protected TextView userDownload;
    protected GridView signList;
    protected GridView downloadList;
    protected ImageView gameThumbnail;
    protected RatingBar gameRating;

    public OverviewWoPlayEntry(Context context) {
        this(context, null);
    }

    public OverviewWoPlayEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewWoPlayEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        gameThumbnail = (ImageView) findViewById(R.id.woplay_game_thumbnail);
        gameTitle = (TextView) findViewById(R.id.woplay_game_title);
        gameRating = (RatingBar) findViewById(R.id.woplay_game_rate);

        gameDesc = (TextView) findViewById(R.id.woplay_game_desc);

        signInfo = (TextView) findViewById(R.id.woplay_sign_info);
        downloadInfo = (TextView) findViewById(R.id.woplay_download_info);

        signCount = (TextView) findViewById(R.id.woplay_sign_count);
        downloadCount = (TextView) findViewById(R.id.woplay_download_count);

        userSigned = (TextView) findViewById(R.id.woplay_user_signed);
        userDownload = (TextView) findViewById(R.id.woplay_user_download);

        signList = (GridView) findViewById(R.id.woplay_sign_list);
        downloadList = (GridView) findViewById(R.id.woplay_download_list);
    }

    /**
     * Does nothing for a set with a count of zero or less, and the caller has already hidden its
     * views.
     */
    private void bindEventSet(Community$EventSet eventSet, ImageLoader imageLoader, TextView info, TextView count, TextView userName, GridView userList) {
        long cnt = eventSet.getEventCount();
        if (cnt > 0) {
            info.setVisibility(View.VISIBLE);
            info.setSelected(true);
            userName.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
            userList.setVisibility(View.VISIBLE);

            // Shows the event count from the set, which can differ from the number of users in its
            // list.
            count.setText(String.valueOf(cnt));

            // With two or more users, only the first two names, joined as "A, B", go into the
            // format string. For [A, B, C] it gets "A, B", and for [A] it gets "A".
            if (eventSet.getUserInfoList().size() > 1) {
                String userInfo = String.format(this.getResources().getString(R.string.event_user_info), eventSet.getUserInfoList().get(0).getNickName() + ", " + eventSet.getUserInfoList().get(1).getNickName());
                info.setText(userInfo);
            } else if (eventSet.getUserInfoList().size() == 1) {
                String userInfo = String.format(this.getResources().getString(R.string.event_user_info), eventSet.getUserInfoList().get(0).getNickName());
                info.setText(userInfo);
            } else {
                info.setText("");
            }

            // With an empty user list the info text is cleared. The grid always
            // gets an adapter over the full list.
            ProfileIconAdapter profileIconAdapter = new ProfileIconAdapter(getContext(), eventSet.getUserInfoList(), imageLoader);
            userList.setAdapter(profileIconAdapter);

        }
    }

    public final void bind(Community$TopGame topPlay, ImageLoader imageLoader, OnClickListener listener) {
        boolean enabled = isEnabled();
        String title = topPlay.getGameInfo().getName();
        gameTitle.setText(title);
        gameTitle.setEnabled(enabled);
        gameTitle.setSelected(true);

        // Uses the game's own rating from its info record.
        gameRating.setRating(topPlay.getGameInfo().getRate());

        gameDesc.setText(topPlay.getGameInfo().getDescription());
        ThumbnailUtils.loadTypedIcon(topPlay.getGameInfo().getIconUrl(), imageLoader, gameThumbnail, ImageType.APPICON);

        // All eight optional views are hidden first, so a reused row keeps no sections from its
        // last game.
        downloadInfo.setVisibility(View.GONE);
        userDownload.setVisibility(View.GONE);
        downloadCount.setVisibility(View.GONE);

        signInfo.setVisibility(View.GONE);
        userSigned.setVisibility(View.GONE);
        signCount.setVisibility(View.GONE);

        signList.setVisibility(View.GONE);
        downloadList.setVisibility(View.GONE);

        // Sets are handled in list order, and the loop stops at the first set that is neither
        // DOWNLOAD nor SIGN, so any sets after it are ignored.
        for (Community$EventSet eventSet : topPlay.getEventSetList()) {
            if (eventSet.getEventType().equals(Community$EventType.DOWNLOAD)) {
                bindEventSet(eventSet, imageLoader, downloadInfo, downloadCount, userDownload, downloadList);
            } else if (eventSet.getEventType().equals(Community$EventType.SIGN)) {
                bindEventSet(eventSet, imageLoader, signInfo, signCount, userSigned, signList);
            } else {
                break;
            }
        }
        // The listener covers the whole row and replaces any earlier one.
        setOnClickListener(listener);
    }

}
