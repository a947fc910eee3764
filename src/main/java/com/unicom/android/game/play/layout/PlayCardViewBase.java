/*
 * An abstract card view that finds the shared child views after inflation and offers two ways to
 * fill the status text and action button. bindDownload does this for app cards, using the download
 * queue and the stored download records. bindAction does it for play-game cards, using the play
 * manager. Static helpers queue new or resumed downloads, fetch download info before queuing, and
 * open or discard a finished file. Subclasses implement bindCard, and the fields these helpers
 * touch are set in onFinishInflate, so any binding must come after inflation.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.resource.model.Dictionary;

import java.text.DecimalFormat;

import unnamed.PlayActionClickListener;
import unnamed.DownloadInfoListener;
import unnamed.DownloadInfoErrorListener;
import unnamed.PlayGameInfo;
import unnamed.AppInfo;
import unnamed.PackageUtils;
import com.unicom.android.log.DeviceUtil;
import unnamed.ActionClickListener;
import unnamed.DownloadProgress;
import unnamed.DownloadManager;
import unnamed.ActionHandler;
import unnamed.DownloadInfo;
import unnamed.DownloadPaths;
import unnamed.ImageLoader;
import unnamed.NavigationManager;
import unnamed.DownloadProgressListener;

public abstract class PlayCardViewBase extends AccessibleRelativeLayout {
    /**
     * Public, unlike the other child views, so code outside the subclasses can change the status
     * line.
     */
    public TextView statusText;
    protected TextView titleText;
    protected View actionButton;
    protected ImageView icon;
    protected ProgressBar progressBar;
    /**
     * Starts at 0f because it has no initializer. The first resetScale call therefore always
     * changes it and requests a layout.
     */
    protected float scale;
    /**
     * Read and written only through the static getIndex and setIndex helpers.
     */
    private int index;
    /**
     * Formats a fraction as a whole percentage, so 0.42 becomes "42%".
     */
    private final DecimalFormat percentFormat = new DecimalFormat("0%");

    public PlayCardViewBase(Context context) {
        this(context, null);
    }

    public PlayCardViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getIndex(PlayCardViewBase view) {
        return view.index;
    }

    public static void reset() {
    }

    /**
     * Resumes a stored download as CONTINUE, rebuilding the request from the stored entry. A resume
     * only updates the stored row's state, so the row keeps its source and path source. The id must
     * have a stored entry with non-null progress, since both are dereferenced.
     */
    public static void continueDownload(long id) {
        DownloadManager manager = UnicomApp.getInstance().getDownloadManager();
        DownloadInfo entry = manager.getDownload(id);
        // The spec's size comes from the stored progress total. The constructor here takes only
        // the type and spec, while startDownload also passes source ids and a trailing 0.
        UnicomApp.getInstance().getDownloadQueue().addDownload(new DownloadImpl(Download.DownloadType.CONTINUE, DownloadPaths.createSpec(entry.productId, entry.appName, entry.packageName, entry.versionCode, entry.newVersionName, entry.versionName, entry.downloadUrl, entry.iconUrl, entry.progress.total)));
    }

    /**
     * Builds a spec from the card's id, name, icon URL and size, with the package and version
     * fields null or 0. The given path is used in the download URL position. The download is
     * tagged with the COCOSPLAY download source and path source.
     */
    public static void startDownload(Download.DownloadType downloadType, PlayGameInfo cardInfo, String path) {
        DownloadManager manager = UnicomApp.getInstance().getDownloadManager();
        UnicomApp.getInstance().getDownloadQueue().addDownload(new DownloadImpl(downloadType,
                DownloadPaths.createSpec(cardInfo.id, cardInfo.name, null, 0, null, null,
                        path, cardInfo.iconUrl, cardInfo.size), Dictionary.DownloadSource.COCOSPLAY.id, Dictionary.PathSource.COCOSPLAY.id, 0));
    }

    public static void setIndex(PlayCardViewBase view, int index) {
        view.index = index;
    }

    /**
     * Marks the card id as pending only if it is not already pending, which avoids duplicate
     * entries. It then asks the game API for download info, passing 1 for UPDATE and 0 for any
     * other type. The outcome arrives later through the success or error listener, each of which
     * is given the view, type, card and manager.
     */
    public static void startDownloadTask(final PlayCardViewBase view, final Download.DownloadType type, final PlayGameInfo cardInfo) {
        final DownloadManager manager = UnicomApp.getInstance().getDownloadManager();
        if (!UnicomApp.getInstance().getDownloadQueue().containsPendingId(cardInfo.id)) {
            UnicomApp.getInstance().getDownloadQueue().addPendingId(cardInfo.id);
        }
        UnicomApp.getInstance().getGameApi().requestDownloadInfo(cardInfo.id, type.equals(Download.DownloadType.UPDATE) ? 1 : 0, new DownloadInfoListener(view, type, cardInfo, manager), new DownloadInfoErrorListener(view, manager, cardInfo, type));
    }

    /**
     * Looks up the stored destination path for the id. If an APK there is readable, it is handed
     * to the installer. Otherwise a toast is shown and both the record and the file path are
     * deleted.
     */
    public static void installOrRemove(long id) {
        DownloadManager downloadManager = UnicomApp.getInstance().getDownloadManager();
        String filePath = downloadManager.getDestinationPath(id);
        if (PackageUtils.isApkReadable(filePath)) {
            PackageUtils.openApkFile(UnicomApp.getInstance(), filePath);
        } else {
            Toast.makeText(UnicomApp.getInstance(), R.string.no_apk_file, Toast.LENGTH_SHORT).show();
            downloadManager.deleteDownload(id, filePath);
        }
    }

    /**
     * Progress is taken in order of preference: first the live queued download's info, then the
     * stored record's progress. A queued download also overrides cardInfo.downloadState with its
     * own state ordinal. The action button's tag records the action for the click listener: 5
     * downloading, 6 paused, 0 success, 1 installed, 3 update, 4 connecting or queued, and 2 for
     * any other state. fallbackUI chooses between two sets of colours and backgrounds.
     */
    protected final void bindDownload(AppInfo cardInfo, ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, boolean fallbackUI) {
        Download download = UnicomApp.getInstance().getDownloadQueue().findDownloadById(cardInfo.productId);
        DownloadInfo downloadEntry = UnicomApp.getInstance().getDownloadManager().getDownload(cardInfo.productId);
        DownloadProgress downloadProgress = null;
        if (download != null) {
            cardInfo.downloadState = download.getState().ordinal();
            // A new progress listener is added on every call, including repeated binds of the same
            // view.
            download.addListener(new DownloadProgressListener(download.getConfig().getProductId(), cardInfo, actionHandler));
            if (download.getInfo() != null) {
                downloadProgress = download.getInfo();
            } else if (downloadEntry != null) {
                downloadProgress = downloadEntry.progress;
            }
        } else if (downloadEntry != null) {
            downloadProgress = downloadEntry.progress;
        }
        // Runs after the queue state has been copied and before the state is read. Whatever it
        // writes to cardInfo.downloadState decides the branch below.
        PackageUtils.refreshDownloadState(cardInfo);
        int status = cardInfo.downloadState;
        if (status == Download.DownloadState.DOWNLOADING.ordinal()) {
            actionButton.setEnabled(true);
            actionButton.setTag(5);

            if (downloadProgress != null) {
                // percent is on a 0–100 scale, so it is divided by 100 before formatting. For
                // example, 37.6 becomes 0.376, which displays as "38%".
                statusText.setText(percentFormat.format(downloadProgress.percent / 100f));
            } else {
                statusText.setText(R.string.card_status_downloading);
            }

            statusText.setTextColor(getResources().getColor(R.color.card_status_normal));
            actionButton.setBackgroundResource(R.drawable.card_btn_custom_bg_with_icon);
        } else if (status == Download.DownloadState.PAUSED.ordinal()) {
            actionButton.setEnabled(true);
            actionButton.setTag(6);

            statusText.setText(R.string.card_status_paused);
            statusText.setTextColor(getResources().getColor(R.color.card_status_normal));
            actionButton.setBackgroundResource(R.drawable.card_btn_custom_bg_with_icon);
        } else if (status == Download.DownloadState.SUCCESS.ordinal()) {
            actionButton.setEnabled(true);
            actionButton.setTag(0);

            statusText.setText(R.string.card_status_success);

            if (fallbackUI) {
                statusText.setTextColor(getResources().getColor(R.color.card_status_normal));
                actionButton.setBackgroundResource(R.drawable.card_btn_install_bg);
            } else {
                statusText.setTextColor(getResources().getColor(R.color.card_status_success));
                actionButton.setBackgroundResource(R.drawable.card_btn_bg_disabled);
            }
        } else if (status == Download.DownloadState.INSTALLED.ordinal()) {
            actionButton.setEnabled(true);
            actionButton.setTag(1);

            statusText.setText(R.string.card_status_installed);

            if (fallbackUI) {
                statusText.setTextColor(getResources().getColor(R.color.card_status_installed));
                actionButton.setBackgroundResource(R.drawable.card_btn_custom_bg_with_icon);
            } else {
                statusText.setTextColor(getResources().getColor(R.color.card_status_success));
                actionButton.setBackgroundResource(R.drawable.card_btn_bg_disabled);
            }
        } else if (status == Download.DownloadState.UPDATE.ordinal()) {
            actionButton.setEnabled(true);
            actionButton.setTag(3);

            statusText.setText(R.string.card_status_update);

            if (fallbackUI) {
                statusText.setTextColor(getResources().getColor(R.color.card_status_updatable));
                actionButton.setBackgroundResource(R.drawable.card_btn_custom_update_bg);
            } else {
                statusText.setTextColor(getResources().getColor(R.color.card_status_success));
                actionButton.setBackgroundResource(R.drawable.card_btn_auto_update_bg_disabled);
            }
        } else if (status == Download.DownloadState.CONNECTING.ordinal()) {
            // Connecting and queued are the only states that disable the button.
            actionButton.setEnabled(false);
            actionButton.setTag(4);

            statusText.setText(R.string.card_status_connecting);

            if (fallbackUI) {
                statusText.setTextColor(getResources().getColor(R.color.card_status_installed));
                actionButton.setBackgroundResource(R.drawable.card_btn_downloading_bg);
            } else {
                statusText.setTextColor(getResources().getColor(R.color.card_status_success));
                actionButton.setBackgroundResource(R.drawable.card_btn_install_bg);
            }
        } else if (status == Download.DownloadState.QUEUED.ordinal()) {
            actionButton.setEnabled(false);
            actionButton.setTag(4);

            statusText.setText(R.string.card_status_queued);

            if (fallbackUI) {
                statusText.setTextColor(getResources().getColor(R.color.card_status_normal));
                actionButton.setBackgroundResource(R.drawable.card_btn_downloading_bg);
            } else {
                statusText.setTextColor(getResources().getColor(R.color.card_status_normal));
                actionButton.setBackgroundResource(R.drawable.card_btn_install_bg);
            }
        } else {
            actionButton.setEnabled(true);
            actionButton.setTag(2);

            statusText.setText(R.string.card_status_idle);
            if (fallbackUI) {
                statusText.setTextColor(getResources().getColor(R.color.card_status_installed));
                actionButton.setBackgroundResource(R.drawable.card_btn_custom_bg_with_icon);
            } else {
                statusText.setTextColor(getResources().getColor(R.color.card_status_success));
                actionButton.setBackgroundResource(R.drawable.card_btn_bg_disabled);
            }
        }

        // Visibility depends only on whether progress was found, not on the state. A paused or
        // finished download with a stored record still shows the bar.
        if (downloadProgress == null) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // The cast truncates, so 37.6 shows as 37.
            progressBar.setProgress((int) downloadProgress.percent);
        }

        // The click listener always receives PathSource.DEFAULT, whatever path source the caller
        // holds.
        actionButton.setOnClickListener(new ActionClickListener(cardInfo, downloadSource, actionHandler, Dictionary.PathSource.DEFAULT));
    }

    public abstract void bindCard(AppInfo cardInfo, ImageLoader imageLoader, NavigationManager actionCallback, ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource);

    /**
     * Hides the progress bar and sets the status to supported or not supported, depending on
     * whether the play manager has the game id. It then styles the button with 5dp of horizontal
     * padding, converted to pixels, and routes clicks to the play action listener.
     */
    protected final void bindAction(Context context, PlayGameInfo cardInfo) {
        progressBar.setVisibility(View.GONE);
        if (!UnicomApp.getInstance().getPlayManager().hasGame(cardInfo.id)) {
            statusText.setText(R.string.card_status_not_support);
            statusText.setTextColor(getResources().getColor(R.color.card_status_installed));
        } else {
            statusText.setText(R.string.card_status_support);
            statusText.setTextColor(getResources().getColor(R.color.card_status_normal));
        }

        actionButton.setBackgroundResource(R.drawable.card_btn_custom_bg_with_icon);
        int padding = DeviceUtil.dip2px(getContext(), 5.0f);
        actionButton.setPadding(padding, 0, padding, 0);
        actionButton.setOnClickListener(new PlayActionClickListener(this, cardInfo, context));
    }

    /**
     * Requests a layout only when the scale actually changes, so repeated calls at 1.0 cost
     * nothing.
     */
    public final void resetScale() {
        if (scale != 1.0f) {
            scale = 1.0f;
            requestLayout();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Subclasses call super first and then look up their own views. The bind methods
        // dereference these fields without null checks.
        icon = (ImageView) findViewById(R.id.icon);
        titleText = (TextView) findViewById(R.id.title);
        actionButton = findViewById(R.id.action);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        statusText = (TextView) findViewById(R.id.status);
    }

}
