package com.unicom.android.game.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import java.text.DecimalFormat;

import unnamed.ActionPackClickListener;
import unnamed.DownloadActionListener;
import unnamed.DownloadInfo;
import unnamed.DownloadPauseListener;
import unnamed.DownloadProgress;
import unnamed.DownloadQueue;
import unnamed.DownloadStateRefresher;
import unnamed.ExpandToggleListener;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

/**
 * Views about download entry.
 * @see android.widget.LinearLayout
 */
public class OverviewDownloadEntry extends LinearLayout {

    /** 格式化网络传输百分比 */
    private final DecimalFormat percentFormat = new DecimalFormat("0%");

    /**
     * The queue is taken once, when the entry is created.
     */
    private DownloadQueue downloadQueue = UnicomApp.getInstance().getDownloadQueue().getNotifier();

    /** View display app icon on downloading. */
    protected ImageView thumbnailView;

    /** View display app name on downloading. */
    protected TextView titleView;

    /** View display downloading bytes info. */
    protected TextView progressSizeView;

    /** View display downloading progress hints. */
    protected TextView progressHintView;

    /** View display downloading progress. */
    protected ProgressBar progressBar;

    /** Details button of the entry. */
    protected Button detailsButton;

    /** Cancel button of the entry. */
    protected Button cancelButton;

    /** View display action hints about current download entry. */
    protected TextView actionPackText;

    /** View display action icon about current download entry. */
    protected ImageView actionPackIcon;

    /** View represents action about current download entry. */
    protected View actionPack;

    /** View represents stub about current download entry. */
    public View actionPackStub;

    /** View represents download entry. */
    protected View entryView;

    /**
     * Constructor with context.
     * @param context the contextual object.
     */
    public OverviewDownloadEntry(Context context) {
        this(context, null);
    }

    public OverviewDownloadEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static DownloadQueue getDownloadQueue(OverviewDownloadEntry entry) {
        return entry.downloadQueue;
    }

    /**
     * Bind download information to the entry.
     * @param downloadInfo download information.
     * @param imageLoader the image loader.
     * @param adapter the adapter bound to the entry.
     * @param nav the navigation for operating entry.
     */
    public final void bind(DownloadInfo downloadInfo, ImageLoader imageLoader, BaseAdapter adapter,
            NavigationManager nav) {
        // All child fields come from onFinishInflate, so bind must run after inflation finishes or
        // it throws.
        ThumbnailUtils.loadTypedIcon(downloadInfo.iconUrl, imageLoader, thumbnailView, ImageType.APPICON);
        titleView.setText(downloadInfo.appName);
        titleView.setSelected(true);

        Download download = UnicomApp.getInstance().getDownloadQueue().findDownloadById(downloadInfo.productId);
        // downloadInfo.progress must be non-null unless the queue supplies live progress.
        DownloadProgress progress = downloadInfo.progress;
        // A live download in the queue overrides the stored state and progress.
        if (download != null) {
            downloadInfo.state = download.getState().ordinal();
            download.addListener(new DownloadStateRefresher(this, adapter));
            if (download.getInfo() != null) {
                progress = download.getInfo();
            }
        }

        String currentSize = Formatter.formatFileSize(OverviewDownloadEntry.this.getContext(), progress.current);
        String totalSize = Formatter.formatFileSize(OverviewDownloadEntry.this.getContext(), progress.total);
        // percent is on a 0 to 100 scale. Example: 42 becomes 0.42 and is formatted as "42%",
        // rounded to a whole number. The bar gets the same percent rounded to a whole number.
        String percent = percentFormat.format(progress.percent / (float) 100);

        progressBar.setProgress((int) progress.percent);
        progressSizeView.setText(currentSize + "/" + totalSize);
        progressHintView.setText(percent);
        int state = downloadInfo.state;
        boolean isCompleted = downloadInfo.completed;

        // Action tag codes: 0 pause, 1 continue, and 2 waiting (disabled) for every other state.
        if (state == DownloadState.DOWNLOADING.ordinal()) {
            actionPack.setEnabled(true);
            actionPack.setTag(0);
            actionPackText.setText(R.string.pause);
            actionPackIcon.setImageResource(R.drawable.btn_game_pause);
        } else if (state == DownloadState.PAUSED.ordinal()) {
            actionPack.setEnabled(true);
            actionPack.setTag(1);
            actionPackText.setText(R.string.d_continue);
            actionPackIcon.setImageResource(R.drawable.btn_game_continue);
        } else {
            actionPack.setEnabled(false);
            actionPack.setTag(2);
            actionPackText.setText(R.string.waiting);
            actionPackIcon.setImageResource(R.drawable.btn_game_waiting);
        }

        // The stub row is shown only for completed downloads.
        if (isCompleted) {
            actionPackStub.setVisibility(View.VISIBLE);
        } else {
            actionPackStub.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a reused entry acts on the newly bound
        // downloadInfo.
        detailsButton.setOnClickListener(new DownloadActionListener(this, nav, downloadInfo));
        cancelButton.setOnClickListener(new DownloadPauseListener(this, downloadInfo, adapter));
        actionPack.setOnClickListener(new ActionPackClickListener(this, downloadInfo, adapter));
        entryView.setOnClickListener(new ExpandToggleListener(this, downloadInfo));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every lookup must succeed in the inflated layout, because bind uses these fields without
        // null checks.
        thumbnailView = (ImageView) findViewById(R.id.download_item_thumbnail);
        titleView = (TextView) findViewById(R.id.download_item_title);
        progressSizeView = (TextView) findViewById(R.id.download_progress_size);
        progressHintView = (TextView) findViewById(R.id.download_progress_hint);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_downloading);

        actionPack = findViewById(R.id.download_item_action_pack);
        actionPackIcon = (ImageView) findViewById(R.id.action_pack_btn);
        actionPackText = (TextView) findViewById(R.id.action_pack_text);

        entryView = findViewById(R.id.download_entry_view);
        actionPackStub = findViewById(R.id.download_action_pack_stub);
        detailsButton = (Button) findViewById(R.id.download_action_details);
        cancelButton = (Button) findViewById(R.id.download_action_cancel);
    }

}
