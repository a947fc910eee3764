/*
 * Shows one download that is in progress, with its progress, its sizes, its percentage and an
 * action button. When the app's download queue holds a live download for the item's product id,
 * that download's state is written into the item and its progress info is used instead of the
 * stored one. The action button has three forms chosen by state and records which one it took as a
 * tag: 0 for DOWNLOADING, 1 for PAUSED and 2 for any other state. The download manager is taken
 * from the app at construction and can be read through a static accessor.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import java.text.DecimalFormat;

import unnamed.ItemActionListener;
import unnamed.DownloadProgress;
import unnamed.DownloadManager;
import unnamed.DownloadInfo;
import unnamed.ImageLoader;
import unnamed.RowClickListener;
import unnamed.OpenDownloadClickListener;
import unnamed.DeleteClickListener;
import unnamed.ActionClickListener2;
import unnamed.DownloadRowListener;
import unnamed.NavigationManager;

public class PlayCardViewMyAppsDownloading extends LinearLayout {
    /**
     * The "0%" pattern multiplies by 100 and rounds, so it is given a fraction. A percent of 42.6
     * is formatted as 0.426 and shows as "43%".
     */
    private final DecimalFormat percentFormat = new DecimalFormat("0%");
    private DownloadManager downloadManager = UnicomApp.getInstance().getDownloadManager();

    protected View actionRow;

    public View badgeView;

    protected ImageView iconView;

    public ImageView statusIcon;

    protected ProgressBar progressBar;

    protected TextView nameView, sizeView, percentView, actionButton;

    protected Button openButton, deleteButton;

    public PlayCardViewMyAppsDownloading(Context context) {
        this(context, null);
    }

    public PlayCardViewMyAppsDownloading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindDownload(DownloadInfo item, ImageLoader imageLoader, ItemActionListener listener, NavigationManager actionCallback) {
        ThumbnailUtils.loadTypedIcon(item.iconUrl, imageLoader, iconView, ThumbnailUtils.ImageType.APPICON);
        nameView.setText(item.appName);
        nameView.setSelected(true);

        Download download = UnicomApp.getInstance().getDownloadQueue().findDownloadById(item.productId);
        DownloadProgress progress;
        if (download != null) {
            // The passed item is changed in place, so the state branches below use the live state
            // instead of the stored one.
            item.state = download.getState().ordinal();
            // Every bind adds a further DownloadRowListener for this item to the live download.
            download.addListener(new DownloadRowListener(item, listener));
            // The live progress info is used when the download has one. Otherwise the item's
            // stored progress is used.
            if (download.getInfo() != null)
                progress = download.getInfo();
            else
                progress = item.progress;
        } else {
            progress = item.progress;
        }

        String downloaded = Formatter.formatFileSize(getContext(), progress.current);
        String total = Formatter.formatFileSize(getContext(), progress.total);
        String percent = percentFormat.format(progress.percent / 100.0F);
        // The cast truncates, so 42.6 fills the bar to 42 while the text shows 43%.
        progressBar.setProgress((int) progress.percent);
        sizeView.setText(downloaded + "/" + total);
        percentView.setText(percent);

        int newStatus = item.state;
        boolean hasBadge = item.completed;

        // Only DOWNLOADING and PAUSED leave the button enabled. Every other state disables it and
        // tags it 2.
        if (newStatus == Download.DownloadState.DOWNLOADING.ordinal()) {
            actionButton.setEnabled(true);
            actionButton.setTag(0);
            actionButton.setText(2131492971);
            actionButton.setTextColor(getResources().getColor(2131230775));
            actionButton.setBackgroundResource(2130837610);
        } else if (newStatus == Download.DownloadState.PAUSED.ordinal()) {
            actionButton.setEnabled(true);
            actionButton.setTag(1);
            actionButton.setText(2131492972);
            actionButton.setTextColor(getResources().getColor(2131230791));
            actionButton.setBackgroundResource(2130837613);
        } else {
            actionButton.setEnabled(false);
            actionButton.setTag(2);
            actionButton.setText(2131492966);
            actionButton.setTextColor(getResources().getColor(2131230775));
            actionButton.setBackgroundResource(2130837609);
        }

        if (hasBadge) {
            statusIcon.setImageLevel(1);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setImageLevel(0);
            badgeView.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on each bind so they refer to the item now shown.
        actionButton.setOnClickListener(new ActionClickListener2(this, item, listener));
        openButton.setOnClickListener(new OpenDownloadClickListener(this, actionCallback, item));
        deleteButton.setOnClickListener(new DeleteClickListener(this, item, listener));
        actionRow.setOnClickListener(new RowClickListener(this, item, listener));
    }

  public static DownloadManager getDownloadManager(PlayCardViewMyAppsDownloading value) {
    return value.downloadManager;
  }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindDownload uses every one of these views, so the layout must contain each id.
        iconView = (ImageView) findViewById(2131427511);
        nameView = (TextView) findViewById(2131427508);
        sizeView = (TextView) findViewById(2131427512);
        percentView = (TextView) findViewById(2131427513);
        progressBar = (ProgressBar) findViewById(2131427514);
        actionButton = (TextView) findViewById(2131427485);
        actionRow = findViewById(2131427518);
        badgeView = findViewById(2131427524);
        openButton = (Button) findViewById(2131427521);
        deleteButton = (Button) findViewById(2131427523);
        statusIcon = (ImageView) findViewById(2131427803);
    }
}
