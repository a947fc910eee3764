/*
 * Shows one download record in a list of apps: its icon, its name, its total size, a badge and the
 * open, delete and update buttons. The update button appears only for the SUCCESS download state.
 * The completed flag switches both the badge and the status icon level. Every bind replaces all
 * click listeners with new ones that hold the current item and the given callbacks.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import unnamed.ItemActionListener;
import unnamed.DownloadInfo;
import unnamed.ImageLoader;
import unnamed.AppRowClickListener;
import unnamed.OpenClickListener;
import unnamed.DeleteClickListener;
import unnamed.UpdateClickListener;
import unnamed.NavigationManager;

public class PlayCardViewMyApps extends LinearLayout {

    protected View actionRow;

    public View badgeView;

    protected Button openButton, deleteButton;

    protected ImageView iconView;

    public ImageView statusIcon;

    protected TextView nameView, sizeView, updateButton;

    public PlayCardViewMyApps(Context context) {
        this(context, null);
    }

    public PlayCardViewMyApps(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindApp(DownloadInfo item, ImageLoader imageLoader, ItemActionListener listener, NavigationManager actionCallback) {
        ThumbnailUtils.loadTypedIcon(item.iconUrl, imageLoader, iconView, ThumbnailUtils.ImageType.APPICON);
        nameView.setText(item.appName);
        nameView.setSelected(true);
        // The total byte count is turned into readable text by Formatter.formatFileSize, so
        // 1572864 shows as about 1.5 MB, worded by locale.
        sizeView.setText(Formatter.formatFileSize(getContext(), item.progress.total));

        int newStatus = item.state;
        // completed selects image level 1 and shows the badge, or selects level 0 and hides it.
        boolean hasBadge = item.completed;

        // Only SUCCESS shows and sets the update button. For any other state the button is hidden,
        // so no text, tag, colour or enabled flag from a previous bind is shown.
        if (newStatus == Download.DownloadState.SUCCESS.ordinal()) {
            updateButton.setVisibility(View.VISIBLE);
            updateButton.setEnabled(true);
            updateButton.setTag(0);
            // The delete button's text is set only in this branch. In other states it keeps
            // whatever text it had before.
            deleteButton.setText(2131493025);
            updateButton.setText(2131492967);
            updateButton.setTextColor(getResources().getColor(2131230791));
            updateButton.setBackgroundResource(2130837613);
        } else {
            updateButton.setVisibility(View.GONE);
        }

        if (hasBadge) {
            statusIcon.setImageLevel(1);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setImageLevel(0);
            badgeView.setVisibility(View.GONE);
        }

        // The update button gets its listener even when it is hidden.
        openButton.setOnClickListener(new OpenClickListener(this, actionCallback, item));
        deleteButton.setOnClickListener(new DeleteClickListener(this, item, listener));
        updateButton.setOnClickListener(new UpdateClickListener(this, item, listener));
        actionRow.setOnClickListener(new AppRowClickListener(this, item, listener));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindApp uses every one of these views, so the layout must contain each id.
        iconView = (ImageView) findViewById(2131427511);
        nameView = (TextView) findViewById(2131427508);
        sizeView = (TextView) findViewById(2131427506);
        updateButton = (TextView) findViewById(2131427485);
        actionRow = findViewById(2131427519);
        badgeView = findViewById(2131427524);
        openButton = (Button) findViewById(2131427521);
        deleteButton = (Button) findViewById(2131427523);
        statusIcon = (ImageView) findViewById(2131427803);
    }
}
